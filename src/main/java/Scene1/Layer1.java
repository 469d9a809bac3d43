/*
 * Lays out the settings screen and keeps it in step with three shared settings. Each of three rows
 * stacks four bar images, and update shows only the one that matches its setting's value. A touch
 * strip on each row steps that value. The on and off buttons start or stop the service view and
 * toggle the select circle.
 */
package Scene1;

import baseClass.Layer;
import baseClass.Sprite;

import com.norviLin.AhriPet.R;

import serviceData.ServiceGlobal;

////////// Layer1 //////////
// All Button Table.
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

public class Layer1 extends Layer
{
	// Layer Particular field.
	public Sprite background = new Sprite(R.drawable.scene1_background, 600, 1000, 300, 500);
	public Sprite_closebut but_Close = new Sprite_closebut(R.drawable.button_clo, 300, 955);
	/**
	 * Rows differ only by y (210, 340, 460), and the four images of a row share one position, so
	 * update must leave just one of them visible.
	 */
	public Sprite bar1_1 = new Sprite(R.drawable.scene1_bar1, 250, 70, 430, 210);
	public Sprite bar1_2 = new Sprite(R.drawable.scene1_bar2, 250, 70, 430, 210);
	public Sprite bar1_3 = new Sprite(R.drawable.scene1_bar3, 250, 70, 430, 210);
	public Sprite bar1_4 = new Sprite(R.drawable.scene1_bar4, 250, 70, 430, 210);
	public Sprite bar2_1 = new Sprite(R.drawable.scene1_bar1, 250, 70, 430, 340);
	public Sprite bar2_2 = new Sprite(R.drawable.scene1_bar2, 250, 70, 430, 340);
	public Sprite bar2_3 = new Sprite(R.drawable.scene1_bar3, 250, 70, 430, 340);
	public Sprite bar2_4 = new Sprite(R.drawable.scene1_bar4, 250, 70, 430, 340);
	public Sprite bar3_1 = new Sprite(R.drawable.scene1_bar1, 250, 70, 430, 460);
	public Sprite bar3_2 = new Sprite(R.drawable.scene1_bar2, 250, 70, 430, 460);
	public Sprite bar3_3 = new Sprite(R.drawable.scene1_bar3, 250, 70, 430, 460);
	public Sprite bar3_4 = new Sprite(R.drawable.scene1_bar4, 250, 70, 430, 460);
	/**
	 * The last argument picks which setting the strip cycles: 1 is s_activity, 2 is s_Gravity and
	 * 3 is s_Size, matching the row at the same y.
	 */
	public Sprite_barTouch barTouch1 = new Sprite_barTouch(R.drawable.scene1_bar0, 340, 210, 1);
	public Sprite_barTouch barTouch2 = new Sprite_barTouch(R.drawable.scene1_bar0, 340, 340, 2);
	public Sprite_barTouch barTouch3 = new Sprite_barTouch(R.drawable.scene1_bar0, 340, 460, 3);
	/**
	 * The flag tells each button whether a press starts (true) or stops (false) the service view.
	 */
	public Sprite_onoff but_on = new Sprite_onoff(R.drawable.button_on, 108, 955, true);
	public Sprite_onoff but_off = new Sprite_onoff(R.drawable.button_off, 488, 955, false);
	public Sprite_select select = new Sprite_select(R.drawable.circle, 300, 800);
	
	// Layer Constructor.
	public Layer1()
	{
		// Add order is draw order: background first, then bars, touch strips, the close button and
		// the select circle, with the on and off buttons on top.
		AddSprite(background);
		AddSprite(bar1_1);
		AddSprite(bar1_2);
		AddSprite(bar1_3);
		AddSprite(bar1_4);
		AddSprite(bar2_1);
		AddSprite(bar2_2);
		AddSprite(bar2_3);
		AddSprite(bar2_4);
		AddSprite(bar3_1);
		AddSprite(bar3_2);
		AddSprite(bar3_3);
		AddSprite(bar3_4);
		AddSprite(barTouch1);
		AddSprite(barTouch2);
		AddSprite(barTouch3);
		AddSprite(but_Close);
		AddSprite(select);
		AddSprite(but_on);
		AddSprite(but_off);
		
		// Hidden until the on button is pressed. Every bar stays visible until the first update
		// runs.
		select.visible = false;
	}
	
	// Layer Method.
	public void update()
	{
		// Values 1, 2 and 3 show bar images 1, 2 and 3, and value 0 shows image 4, since
		// Sprite_barTouch wraps 3 back to 0. Any other value leaves the row as it was.
		switch(ServiceGlobal.s_activity)
		{
		case 0:
			bar1_1.visible = false;
			bar1_2.visible = false;
			bar1_3.visible = false;
			bar1_4.visible = true;
			break;
		case 1:
			bar1_1.visible = true;
			bar1_2.visible = false;
			bar1_3.visible = false;
			bar1_4.visible = false;
			break;
		case 2:
			bar1_1.visible = false;
			bar1_2.visible = true;
			bar1_3.visible = false;
			bar1_4.visible = false;
			break;
		case 3:
			bar1_1.visible = false;
			bar1_2.visible = false;
			bar1_3.visible = true;
			bar1_4.visible = false;
			break;
		}
		switch(ServiceGlobal.s_Gravity)
		{
		case 0:
			bar2_1.visible = false;
			bar2_2.visible = false;
			bar2_3.visible = false;
			bar2_4.visible = true;
			break;
		case 1:
			bar2_1.visible = true;
			bar2_2.visible = false;
			bar2_3.visible = false;
			bar2_4.visible = false;
			break;
		case 2:
			bar2_1.visible = false;
			bar2_2.visible = true;
			bar2_3.visible = false;
			bar2_4.visible = false;
			break;
		case 3:
			bar2_1.visible = false;
			bar2_2.visible = false;
			bar2_3.visible = true;
			bar2_4.visible = false;
			break;
		}
		switch(ServiceGlobal.s_Size)
		{
		case 0:
			bar3_1.visible = false;
			bar3_2.visible = false;
			bar3_3.visible = false;
			bar3_4.visible = true;
			break;
		case 1:
			bar3_1.visible = true;
			bar3_2.visible = false;
			bar3_3.visible = false;
			bar3_4.visible = false;
			break;
		case 2:
			bar3_1.visible = false;
			bar3_2.visible = true;
			bar3_3.visible = false;
			bar3_4.visible = false;
			break;
		case 3:
			bar3_1.visible = false;
			bar3_2.visible = false;
			bar3_3.visible = true;
			bar3_4.visible = false;
			break;
		}
		// Overriding update replaces the base loop, so each sprite's own update has to be called
		// here after the rows are set.
		for(int i=0;i<getSubnum();i++)
		{
			SubSprite.get(i).update();	
		}
	}
}
