/*
 * Holds process-wide state in static fields: the current character and TopView, the position
 * state, tick timers and user settings. The first instance sets default settings and loads saved
 * ones from a private file, creating it from the defaults if missing. SetSize and SetGravity map a
 * setting index to concrete pixel and speed values.
 */
package serviceData;

import baseClass.Global;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Random;

import service.TopView;

public class ServiceGlobal{
	
    static public service.Character m_Character;
	static public TopView m_TopView;
	static public int StatePoint;
	static public long Timer, TimerA;	//1/100동안 1	//애니메이션을 위한 타이머
	public static int Select_Character = 0;
	public static int Select_Character_max = 3;
	public static boolean initializer = false;
	public static int s_Size;
	public static int s_Gravity;
	public static int s_activity;
	public static int s_version;
	
	public ServiceGlobal(){
		// The flag is static, so only the first construction loads settings; later instances share
		// the same values.
		if(!initializer){
			initializer = true;
			s_version = 1;
			s_Size = 2;
			s_Gravity = 2;
			s_activity = 2;
			Load();
		}
	}
	
	public void initTopView(int State, TopView TV, long time){
		m_TopView = TV;
		StatePoint = State;
		Timer = time;
		TimerA = time;
	}
	
	public void initCharacter(service.Character Ch){
		m_Character = Ch;
	}
	
	//timer 제어 함수들
	
	public int RandomNum(int maxnum){
		return(new Random().nextInt(maxnum));
	}

	//애니메이션 넘버 초기화
	public void AnimationNum_New() { 
		TimerA = Timer;
	}
	
	//애니메이션 넘버 자동세팅
	public int AnimationNum(int Cut, int Frame) { 
		int i;
		// The index cycles 0..Cut-1, advancing every Frame ticks. For example, Cut 4, Frame 10, 25
		// ticks after a reset gives (25%40)/10 = 2. Past 1000 ticks it returns 1 and restarts the
		// count.
		if((Timer - TimerA) > 1000){	//10초가 지나면 초기화
			i = 1;
			TimerA = Timer;
		}else
			i = (int) (((Timer-TimerA) % (Cut*Frame))/Frame);
		return(i);
	}
	
	//설정값 찾기 //게임이 필요로 하는 값
	
	public int SetSize(){
		int i;
		// Unknown indices, including -1 read from a file shorter than four bytes, give 128.
		switch(s_Size){
		case 0 :
			i = 256;
			break;
		case 1 :
			i = 96;
			break;
		case 3 :
			i = 192;
			break;
		default :
			i = 128;
			break;
		}
		return i;
	}
	
	public int SetGravity(int num){
		int i;
		if(num == 1){
			switch(s_Gravity){
			case 0 :
				i = 4;
				break;
			case 1 :
				i = 2;
				break;
			case 3 :
				i = 3;
				break;
			default :
				i = 3;
				break;
			}
		}
		else if(num == 2){
			switch(s_Gravity){
			case 0 :
				i = 20;
				break;
			case 1 :
				i = 12;
				break;
			case 3 :
				i = 18;
				break;
			default :
				i = 15;
				break;
			}
		}
		else{
			switch(s_Gravity){
			case 0 :
				i = 3;
				break;
			case 1 :
				i = 2;
				break;
			case 3 :
				i = 2;
				break;
			case 2:
			default :
				i = 2;
				break;
			}
		}
		return i;
	}
	
	public void Save(){
		try{
			FileOutputStream FOS = Global.m_context.openFileOutput("AhriData.txt",Global.m_context.MODE_PRIVATE);
			// write(int) keeps only the low byte, so each setting must fit in 0..255. Load reads
			// them back in this same order.
			FOS.write(s_Size);
			FOS.write(s_Gravity);
			FOS.write(s_activity);
			FOS.write(s_version);
			FOS.close();
			}catch(Exception e){}
		}
		
		public void Load(){
		try{
			FileInputStream FIS = Global.m_context.openFileInput("AhriData.txt");
			s_Size = FIS.read();
			s_Gravity = FIS.read();
			s_activity = FIS.read();
			s_version = FIS.read();
			FIS.close();
		}catch(FileNotFoundException e){
			// With no file yet, the current defaults are written so later loads find it.
			Save();
		}catch(Exception e){}
	}
};
