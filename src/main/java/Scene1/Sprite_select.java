/*
 * Circle sprite, 200x200 at (300, 800). Layer1 hides it at first, and Sprite_onoff shows or hides
 * it.
 */
package Scene1;

import baseClass.Sprite;

////////// Sprite_select //////////
// Select ON or OFF.
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

public class Sprite_select extends Sprite
{
	
	// Sprite Constructor.
	public Sprite_select(int res_id, float p_x, float p_y)
	{
		super(res_id, 200, 200, p_x, p_y);
	}
	
}
