package Scene1;

import baseClass.Scene;

/**
 * Settings scene. layer1 stays public because touch handlers reach layer1.select through the
 * director.
 */
public class Scene1_2 extends Scene
{
	// Scene Particular field.
	public Layer1 layer1 = new Layer1();
	
	// Scene Constructor.
	public Scene1_2()
	{
		AddLayer(layer1);
	}
}
