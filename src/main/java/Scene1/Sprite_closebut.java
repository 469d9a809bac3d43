/*
 * Close button that dims to alpha 100 while pressed or dragged. On release it restores full alpha
 * and asks the activity to quit.
 */
package Scene1;

import android.graphics.Canvas;
import android.graphics.Paint;

import baseClass.Sprite_Touch;

import mainSrc.MainDirector;

////////// Sprite_closebut //////////
// Close Application.
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

public class Sprite_closebut extends Sprite_Touch
{
	// Sprite Particular field.
	public Paint paint;
	
	// Sprite Constructor.
	public Sprite_closebut(int res_id, float p_x, float p_y)
	{
		super(res_id, 180, 80, p_x, p_y);
		paint = new Paint();
	}
	
	// Touch. Down State.
	public void Touch_Down(float x, float y, MainDirector m_director)
	{
		// Alpha 100 out of 255 gives the pressed look.
		paint.setAlpha(100);
	}
	
	// Touch. Move State.
	public void Touch_Move(float x, float y, MainDirector m_director)
	{
		paint.setAlpha(100);
	}
	
	// Touch. Up State.
	public void Touch_Up(float x, float y, MainDirector m_director)
	{
		paint.setAlpha(255);
		m_activity.QuitGame();
	}
	
	/**
	 * Overrides the base drawing only to pass paint, so the alpha set by the touch handlers shows.
	 * The position math is the same centred-anchor placement.
	 */
	public void DrawSprite(Canvas canvas)
	{
		if(visible && bit_img != null)
		{
			canvas.drawBitmap(bit_img, position_x*dnst_w - bit_img.getWidth()*position_ax, position_y*dnst_h - bit_img.getHeight()*position_ay,paint);
		}
	}
}
