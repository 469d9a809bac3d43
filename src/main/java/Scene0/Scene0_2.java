/*
 * Builds a scene whose only layer is the title layer.
 */
package Scene0;

import baseClass.Scene;

public class Scene0_2 extends Scene
{
	public Layer0_1 layer0_1 = new Layer0_1();
	
	// Scene Constructor
	public Scene0_2()
	{
		AddLayer(layer0_1);
	}
}
