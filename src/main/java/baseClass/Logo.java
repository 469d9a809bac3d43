/*
 * Loads a logo and a black image and scales both to fill the screen. It draws the logo with the
 * black image faded in over it, frame by frame, until isLogoEnd is set. Its constructor also sets
 * the shared context, activity, timer and density scale that Sprite bitmap scaling reads.
 */
package baseClass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.norviLin.AhriPet.MainActivity;

////////////////////////////////////////////////
public class Logo extends Global
{

	// System's Particular field.
	public boolean isDrawLogo = false;
	public boolean isLoadFile = false;
	public boolean isLogoEnd = false;
	
	// Fade out effect field.
	public Paint paint;
	public int fadeout_num;
	
	// Bitmap field.
	public Bitmap bit_img;
	public Bitmap black_out;
	
	public Logo(Context context, int res_id1, int res_id2, MainActivity act)
	{
		super(context, act);
		// Bitmap variable.
		bit_img = BitmapFactory.decodeResource(context.getResources(), res_id1);
		black_out = BitmapFactory.decodeResource(context.getResources(), res_id2);	
		

		////////// 이미지 해상도 정밀 조정.
		int img_x = this.getScreenWidth(), img_y = this.getScreenHeight();
		// The tenths digit of the scaled size decides rounding: 719.6 gives check 6 and rounds up
		// to 720, while 719.4 stays 719.
		int check_x = (int)(img_x * 10 * dnst_w), check_y = (int)(img_y *10 * dnst_h); 
		check_x = check_x % 10;		check_y = check_y % 10;
		
		if(check_x >= 5)
			img_x = (int)(getScreenWidth()*dnst_w) + 1;
		else
			img_x = (int)(getScreenWidth()*dnst_w);
		
		if(check_y >= 5)
			img_y = (int)(getScreenHeight()*dnst_h) + 1;
		else
			img_y = (int)(getScreenHeight()*dnst_h);
		
		// 이미지 출력단에서 활용. : 스케일 문제 부분 수정.
		bit_img = Bitmap.createScaledBitmap(bit_img,img_x,img_y,true);
		black_out = Bitmap.createScaledBitmap(black_out,img_x,img_y,true);		

		////////// Fade out effect.
		paint = new Paint();
		// Starting at -100 and adding 4 per call shows the logo alone for 25 calls. Alpha then
		// ramps from 0 to 252 over the next 64 calls, and isLogoEnd is set on the 90th call.
		fadeout_num = -100;
	}
	
	
	public void fadeout_logo(Canvas canvas)
	{
		// Logo image draw.
		canvas.drawBitmap(bit_img, 0, 0 , null);
		
		// Afour black image setting.
		if(fadeout_num >= 255)
		{
			canvas.drawBitmap(black_out, 0, 0, null);
			isLogoEnd = true;
		}
		else if(fadeout_num >= 0)
		{
			paint.setAlpha(fadeout_num);
			canvas.drawBitmap(black_out, 0, 0, paint);
		}
		fadeout_num = fadeout_num + 4;
	}
	
	public void DrawLogo(Canvas canvas)
	{
		canvas.drawBitmap(bit_img, 0, 0, null);
		isDrawLogo = true;
	}
	
	public void RecycleLogo()
	{
		bit_img.recycle();
	}
}
