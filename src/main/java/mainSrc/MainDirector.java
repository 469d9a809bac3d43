/*
 * Creates one instance each of two scenes and starts with scene0 as Current_scene.
 */
package mainSrc;

import Scene0.Scene0_2;

import Scene1.Scene1_2;

import baseClass.Director;

public class MainDirector extends Director
{
	public Scene0_2 scene0 = new Scene0_2();
	public Scene1_2 scene1 = new Scene1_2();
	
	public MainDirector()
	{
		Current_scene = scene0;
	}
}
