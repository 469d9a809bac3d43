/*
 * On or off button that acts on press. The on button shows the select circle and starts the
 * service view. The off button stops the service view and hides the circle.
 */
package Scene1;

import android.graphics.Canvas;
import android.graphics.Paint;

import baseClass.Sprite_Touch;

import mainSrc.MainDirector;

////////// Sprite_onoff //////////
// Start or stop the service view.
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

public class Sprite_onoff extends Sprite_Touch
{
	// Sprite Particular field.
	public Paint paint;
	private boolean isOn;
	
	// Sprite Constructor.
	public Sprite_onoff(int res_id, float p_x, float p_y, boolean on)
	{
		super(res_id, 190, 80, p_x, p_y);
		isOn = on;
		paint = new Paint();
		// Alpha 0 draws the button fully transparent until it is touched. Press and move set alpha
		// 255, and release returns it to 0.
		paint.setAlpha(0);
	}
	
	// Touch. Down State.
	public void Touch_Down(float x, float y, MainDirector m_director)
	{
		if(isOn)
		{
			// Reaches the circle through the director's scene1 and its layer1, so both must
			// already exist when the button is pressed.
			m_director.scene1.layer1.select.visible = true;
			m_activity.StartServiceView();
		}
		else
		{
			m_activity.StopServiceView();
			m_director.scene1.layer1.select.visible = false;
		}
		paint.setAlpha(255);
	}
	
	// Touch. Move State.
	public void Touch_Move(float x, float y, MainDirector m_director)
	{
		paint.setAlpha(255);
	}
	
	// Touch. Up State.
	public void Touch_Up(float x, float y, MainDirector m_director)
	{
		paint.setAlpha(0);
	}
	
	public void DrawSprite(Canvas canvas)
	{
		if(visible && bit_img != null)
		{
			canvas.drawBitmap(bit_img, position_x*dnst_w - bit_img.getWidth()*position_ax, position_y*dnst_h - bit_img.getHeight()*position_ay,paint);
		}
	}
}
