/*
 * Shows a GameView as the activity's whole screen and offers public methods to start or stop the
 * TopView service and to close the activity.
 */
package com.norviLin.AhriPet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import service.TopView;

public class MainActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The activity is passed twice, first as the Context and again as the last argument, with
		// null between them.
		setContentView(new GameView(this, null, this));
	}

	/** ペットのサービスを開始します */
	public void StartServiceView()
	{
		startService(new Intent(this, TopView.class));
	}

	/** ペットのサービスを停止します */
	public void StopServiceView()
	{
		stopService(new Intent(this, TopView.class));
	}

	/** アプリを終了します */
	public void QuitGame()
	{
		finish();
	}
}
