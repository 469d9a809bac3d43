package Scene0;

import baseClass.Sprite_Touch;

import mainSrc.MainDirector;

////////// Sprite0_bg //////////
// init with title.
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

public class Sprite0_bg extends Sprite_Touch
{
	// Sprite Prticular field.
	boolean isTouch = false;
	
	// Constructor.
	public Sprite0_bg(int res_id, float p_x, float p_y)
	{
		// Size is fixed at the 600x1000 reference resolution, so the title covers the whole frame.
		super(res_id, 600, 1000, p_x, p_y);
	}
	
	// Touch. Down State.
	public void Touch_Down(float x, float y, MainDirector m_director)
	{
		isTouch = true;
	}
	
	// Touch. Move State.
	public void Touch_Move(float x, float y, MainDirector m_director)
	{
		
	}
	
	// Touch. Up State.
	public void Touch_Up(float x, float y, MainDirector m_director)
	{
		// Switches only after a press landed on this sprite. The new scene is drawn from the next
		// ShowScene onward.
		if(isTouch)
		{
			m_director.Current_scene = m_director.scene1;
		}
	}
}
