package baseClass;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;

//////////////////////////////////////////////////////////////////////////////
public class Audio
{
	/****************************************************************************************************
	 ****************************************************************************************************
		설명 : 시스템 사운드를 제어하는 클래스입니다.
	 				 메뉴화면의 배경음악 혹은 간단한 이펙트 용으로 쓰일 수 있습니다.
	 ****************************************************************************************************
	 ****************************************************************************************************/
	
	// ★★★★★ 멤버 변수. ★★★★★
	private Context m_context;
	private MediaPlayer Audio_Source;
	private SoundPool Audio_Effect_Listener;
	private int Audio_Effect;
	
	public boolean ismute = false;
	
	// ★★★★★ 멤버 함수. ★★★★★
	
		// ★★★★★ 생성자. ★★★★★
		public Audio(Context context)
		{
			m_context = context;
			// At most one effect stream plays at a time, so a new PlayOneShot cuts off the
			// previous one.
			Audio_Effect_Listener = new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		}

		// ★★★★★ 주제 음원 소스 변경 함수. ★★★★★
		public void setAudioSource(Uri uri)
		{
			if(Audio_Source != null)
			{
				// Releases the old player before replacing it so its native resources are freed.
				Audio_Source.release();
			}
			// create returns null if the Uri cannot be played, so the Uri must point to playable
			// audio.
			Audio_Source = MediaPlayer.create(m_context, uri);
			Audio_Source.setLooping(true);
		}
		
		// ★★★★★ Effect 사전 로드 함수. ★★★★★
		public void setAudioEffect(int resourceId)
		{
			// Only the latest loaded effect is kept. Loading is asynchronous, so playing right
			// after may be silent.
			Audio_Effect = Audio_Effect_Listener.load(m_context, resourceId, 0);
		}
		
		// ★★★★★ 재생 함수. ★★★★★
		public void Play()
		{
			// setAudioSource must run first. With ismute set this pauses instead, so calling Play
			// after toggling mute applies the change.
			if(!ismute)
			{
				Audio_Source.start();
			}
			else
			{
				Audio_Source.pause();
			}
		}
		
		// ★★★★★ 멈춤 함수. ★★★★★
		public void Stop()
		{
			Audio_Source.pause();
		}
		
		// ★★★★★ 효과( 1회 ) 재생 함수. ★★★★★
		public void PlayOneShot()
		{
			// Half volume on both channels, priority 0, no loop, normal rate.
			Audio_Effect_Listener.play(Audio_Effect, (float)0.5, (float)0.5, 0, 0, (float)1.0);
		}
}
