package baseClass;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import mainSrc.MainDirector;

//////////////////////////////////////////////////////////////////////////////
public class Sprite extends Global
{
	/****************************************************************************************************
	 ****************************************************************************************************
		설명 : 이미지 출력, 회전, 움직임 등 그래픽과 관련된 가장 기본단위입니다.
	 									또한 Touch가 되어야 하는 속성 또한 이곳에 함께 표현합니다.
	 ****************************************************************************************************
	 ****************************************************************************************************/
	
	// ★★★★★ 멤버 변수. ★★★★★

		// 그래픽 정보.
		public Bitmap bit_img;				// 출력할 이미지. : Bitmap.
		public int img_x, img_y;			// 기준 이미지 사이즈.
		
		// 위치 정보.
		public float position_x;			// x 좌표. (position_ax 기준.)
		public float position_y;			// y 좌표. (position_ay 기준.)
		public float position_ax, position_ay;		// 기준 앵커 포지션. (0.5 : 중앙, 0 : 좌상, 1 : 우하.)
		
		// 이동 정보.
		public float position_dx, position_dy;		// 이동정보.
		
		// 터치 인식 상태.
		public int state; 					////////// State 설명 : 0 : None, 1 : update_only, 2 : Touch Enable.
		
		// 화면 표출 정보.
		public boolean visible;				// 화면에 표시할 이미지인지 안인지.
	
	// ★★★★★ 멤버 함수. ★★★★★
	
		// ★★★★★ 생성자. ★★★★★
		public Sprite(){}
		public Sprite(int res_id, int imgx, int imgy, float p_x, float p_y)
		{
				state = 1;					// 기본 상태는 터치 비활성화.
				visible = true;							// 기본 상태는 화면에 출력이된다.
				position_x = p_x;						// x좌표.
				position_y = p_y;						// y좌표. 
				position_dx = 0;							// x 델타.
				position_dy = 0;							// y 델타.
				position_ax = (float)0.5; 	// x 앵커포인트. 기준점.
				position_ay = (float)0.5; 	// y 앵커포인트. 기준점. 
				img_x = imgx;								// 원본 파일 이미지 사이즈. x.
				img_y = imgy;								// 원본 파일 이미지 사이즈. y.
				resizingBitmap(res_id);					// 비트맵 리사이징 호출.
		}
	
		// ★★★★★ update 함수 ★★★★★		
		public void update(){} ;			// 새로고침 함수.

		// ★★★★★ 터치검사 함수. ★★★★★
		public boolean Touch_Check(float x, float y)
		{
			if(x >= position_x*dnst_w - bit_img.getWidth()*(position_ax) 						// x축 좌측 경계검사.
					&& y >= position_y*dnst_h - bit_img.getHeight()*(position_ay) 	// y축 상단 경계검사.
					&& x <= position_x*dnst_w - bit_img.getWidth()*(position_ax - 1)  		// x축 우측 경계검사.
					&& y <= position_y*dnst_h - bit_img.getHeight()*(position_ay - 1)) 		// y축 하단 경계검사.
			return true;
			else
			return false;
		}
		
		// ★★★★★ Touch. Down 반응. ★★★★★
		public void Touch_Down(float x, float y, MainDirector m_director){};
		
		// ★★★★★ Touch. Move 반응. ★★★★★
		public void Touch_Move(float x, float y, MainDirector m_director){};
		
		// ★★★★★ Touch. Up 반응. ★★★★★
		public void Touch_Up(float x, float y, MainDirector m_director){};
		
		// ★★★★★ 출력함수. ★★★★★
			public void DrawSprite(Canvas canvas)
		{
			if(visible && bit_img != null)				//	화면에 표출되는 변수. 그리고 bitmap 데이터가 제대로 들어와 있어야 그림이 그려진다.	
			{
				canvas.drawBitmap(bit_img, position_x*dnst_w - bit_img.getWidth()*position_ax, position_y*dnst_h - bit_img.getHeight()*position_ay, null);
			}
		}
			
		// ★★★★★ 이미지 변경 함수. ★★★★★
			public void chageBitmap(int res_id)
		{
			resizingBitmap(res_id);
		}
		
		// ★★★★★ Bitmap 리사이징 함수. ★★★★★
			public void resizingBitmap(int res_id)
		{
			//////// Bitmap의 사이징을 초기화 하는 함수.
			
			// Bitmap variable.
			bit_img = BitmapFactory.decodeResource(m_context.getResources(), res_id);
			
			//이미지 크기 변환.
			int check_x = (int)(img_x*10*dnst_w);			int check_y = (int)(img_y*10*dnst_h);
			check_x = check_x % 10;
			check_y = check_y % 10;
			int x;
			if(check_x >= 5)
					x = (int)(img_x*dnst_w) + 1;
			else
					x = (int)(img_x*dnst_w);
			int y;
			if(check_y >= 5)
					y = (int)(img_y*dnst_h) + 1;
			else
					y = (int)(img_y*dnst_h);
			bit_img = Bitmap.createScaledBitmap(bit_img,x,y,true);
		}
}
