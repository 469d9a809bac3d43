package baseClass;

import android.graphics.Canvas;

//////////////////////////////////////////////////////////////////////////////
public class Director extends Global
{
	/****************************************************************************************************
	 ****************************************************************************************************
		설명 : Scene들을 통제하기 위한 클래스입니다.
	 				 모든 view단을 결정하며 audio listener로써의 기능을 가집니다.
	 ****************************************************************************************************
	 ****************************************************************************************************/
	
	// ★★★★★ 멤버 변수. ★★★★★
	public Scene Current_scene;							// 현재 scene을 관장하는 scene. 즉 현재 view일 결정.
	public Audio Audio_Listener;							// 오디오 리스너.
	
	// ★★★★★ 멤버 함수. ★★★★★

		// ★★★★★ 생성자. ★★★★★
		public Director()
		{
			Current_scene = null;
			// m_context is Global's static, so Global(Context, MainActivity) must have run before
			// any Director is built.
			Audio_Listener = new Audio(m_context);
		}
		
		// ★★★★★ View 대리 호출 함수. ★★★★★
		public void ShowScene(Canvas canvas)
		{
			// Time advances every frame, even with no scene. Update runs before drawing so each
			// frame shows the state just computed.
			m_time.setCurrentTime();							// 현재 시간을 갱신합니다.
			if(Current_scene != null)							// 현재 씬이 null이 아닌 경우.
			{
				Current_scene.update();							// 업데이트를 실행합니다.
				Current_scene.ShowLayer(canvas);	// 이미지를 뷰에 출력합니다.
			}
		}
}
