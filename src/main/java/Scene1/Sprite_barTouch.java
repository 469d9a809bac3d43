/*
 * Touch strip that, on release, advances one of three shared settings through 0 to 3 and saves it.
 * The number given at construction fixes which setting.
 */
package Scene1;

import baseClass.Sprite_Touch;

import mainSrc.MainDirector;

import serviceData.ServiceGlobal;

////////// Sprite_barTouch //////////
// Change 3 status.
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

public class Sprite_barTouch extends Sprite_Touch
{
	// Sprite Particular field.
	int number;
	/**
	 * Layer1 reads these settings through the class, so they are static, and changes made through
	 * this instance reach every reader.
	 */
	ServiceGlobal m_serviceGlobal;
	
	// Sprite Constructor.
	public Sprite_barTouch(int res_id, float p_x, float p_y, int num)
	{
		super(res_id, 500, 100, p_x, p_y);
		number = num;
		m_serviceGlobal = new ServiceGlobal();
	}
	
	// Touch. Down State.
	public void Touch_Down(float x, float y, MainDirector m_director)
	{
		
	}
	
	// Touch. Move State.
	public void Touch_Move(float x, float y, MainDirector m_director)
	{
		
	}
	
	// Touch. Up State.
	public void Touch_Up(float x, float y, MainDirector m_director)
	{
		// The modulo wraps the value, so 3 becomes 4 and then 0. A number other than 1 to 3
		// changes nothing.
		switch(number)
		{
		case 1:
			m_serviceGlobal.s_activity++;
			m_serviceGlobal.s_activity %= 4; 
			m_serviceGlobal.Save();
			break;
		case 2:
			m_serviceGlobal.s_Gravity++;
			m_serviceGlobal.s_Gravity %= 4;
			m_serviceGlobal.Save();
			break;
		case 3:
			m_serviceGlobal.s_Size++;
			m_serviceGlobal.s_Size %= 4;
			m_serviceGlobal.Save();
			break;
		}
	}

}
