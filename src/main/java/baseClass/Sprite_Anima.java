package baseClass;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

public class Sprite_Anima extends Sprite
{
	// ★★★★★ 멤버 변수. ★★★★★
	
		// 그래픽 정보.
		public ArrayList<Bitmap> bit_ani = new ArrayList<Bitmap>();		// animation용 출력 이미지 Array : Bitmap.
		private int Subnum = 0;					// Bitmap의 수.
		
		// 애니메이션 관련 정보.
		public Time m_Timer = new Time();		// 시간 definition.
		private int Frame = 100;						// 애니메이션 출력 속도.

	// ★★★★★ 멤버 함수. ★★★★★

		// ★★★★★ 생성자. ★★★★★
		public Sprite_Anima(int res_id, int imgx, int imgy, float p_x, float p_y)
		{
			state = 1;							// 기본 상태는 터치 비활성화.
			visible = true;						// 기본 상태는 화면에 출력이된다.
			position_x = p_x;					// x좌표.
			position_y = p_y;					// y좌표. 
			position_dx = 0;					// x 델타.
			position_dy = 0;					// y 델타.
			position_ax = (float)0.5; 			// x 앵커포인트. 기준점.
			position_ay = (float)0.5; 			// y 앵커포인트. 기준점. 
			img_x = imgx;						// 원본 파일 이미지 사이즈. x.
			img_y = imgy;						// 원본 파일 이미지 사이즈. y.
			AddBitmap(res_id);					// 비트맵 리사이징 호출.
		}
		
		// ★★★★★ SubNum 정보 요구 함수. ★★★★★
		public int getSubnum(){return Subnum;}
		
		// ★★★★★ 이미지 추가 함수. ★★★★★
		public void AddBitmap(int res_id)
		{
			resizingBitmap(res_id);
			bit_ani.add(bit_img);
			Subnum++;
		}
		
		// ★★★★★ frame 변경 함수. ★★★★★
		public void setFrame(int num){Frame = num;}
		
		// 애니메이션 Num. 리셋 함수.
		public void AnimationNum_New()
		{
			m_Timer.setTempTime();
		}
	
		// 애니메이션 Num. 호출 함수.
		public int AnimationNum()
		{
			int num;
			
			// 내부 시계가 10초 이상이 되면 리셋!
			if(m_Timer.deltaTime() > 10000)
			{
				m_Timer.setTempTime();
				num = 0;
			}
			else
				num = (int)((m_Timer.deltaTime() % (getSubnum() * Frame)) / Frame);
			
			return num;
		}
		
		// ★★★★★ 출력함수. ★★★★★
		public void DrawSprite(Canvas canvas)
		{
			if(visible && bit_ani.get(0) != null)				//	화면에 표출되는 변수. 그리고 bitmap 데이터가 제대로 들어와 있어야 그림이 그려진다.	
			{
				canvas.drawBitmap(bit_ani.get(AnimationNum()), position_x*dnst_w - bit_img.getWidth()*position_ax, position_y*dnst_h - bit_img.getHeight()*position_ay, null);
			}
		}
		
}
