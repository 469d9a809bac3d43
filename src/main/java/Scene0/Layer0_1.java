/*
 * Builds a layer holding a single touchable sprite: the 600x1000 title image centred at (300, 500)
 * in game coordinates.
 */
package Scene0;

import baseClass.Layer;

import com.norviLin.AhriPet.R;

////////// Layer0_1 //////////
// Title table.
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

public class Layer0_1 extends Layer
{
	public Sprite0_bg background = new Sprite0_bg(R.drawable.scene0_title, 300, 500);
	
	// Layer Constructor
	public Layer0_1()
	{
		AddSprite(background);
	}

}
