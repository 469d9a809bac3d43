package baseClass;

import android.graphics.Canvas;

import java.util.ArrayList;

//////////////////////////////////////////////////////////////////////////////
public class Scene extends Global
{
	/****************************************************************************************************
	 ****************************************************************************************************
		설명 : 하나의 scene은 여러 레이어로 이루어진 레이어의 집합(Layer)을 의미합니다.
	 ****************************************************************************************************
	 ****************************************************************************************************/

	// ★★★★★ 멤버 변수. ★★★★★
	public ArrayList<Layer> SubLayer = new ArrayList<Layer>();				// 씬에 속한 Layer들
	private int Subnum = 0;																			// SubLayer의 수.
	
	// ★★★★★ 멤버 메소드. ★★★★★
	
	// ★★★★★ Layer 추가 함수. ★★★★★
	public void AddLayer(Layer m_Add){
		SubLayer.add(m_Add);
		Subnum++;
	}
		
	// ★★★★★ Layer 출력 함수. ★★★★★
	public void ShowLayer(Canvas canvas){
		if(Subnum != 0){ 							// 레이어가 있으면 전부 출력.
			for(int i=0;i<Subnum;i++){
					SubLayer.get(i).ShowSprite(canvas);						// 출력단.
			}
		}
	}
	
	// ★★★★★ SubLayer 들 정보 요구 함수. ★★★★★
	public int getSubnum(){return Subnum;}
	
	// ★★★★★ update 함수. ★★★★★
	public void update()
	{
		for(int i=0;i<Subnum;i++)
		{
			SubLayer.get(i).update();	
		}
	}
}
