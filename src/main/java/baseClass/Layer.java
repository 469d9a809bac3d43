package baseClass;

import android.graphics.Canvas;

import java.util.ArrayList;

//////////////////////////////////////////////////////////////////////////////
public class Layer extends Global
{
	/****************************************************************************************************
	 ****************************************************************************************************
		설명 : 하나의 Layer는 여러 그래픽 객체로 이루어진 그래픽의 집합(Sprite)을 의미합니다.
	 ****************************************************************************************************
	 ****************************************************************************************************/
	
	// ★★★★★ 멤버 변수. ★★★★★
	public ArrayList<Sprite> SubSprite = new ArrayList<Sprite>();		// 레이어에 속한 Sprite들.
	/**
	 * Kept equal to SubSprite.size() only by AddSprite. Sprites added to the public list directly
	 * are neither drawn nor updated.
	 */
	private int Subnum = 0;															// SubSprite의 수.
	public boolean visible = true;														// 보이는가?
	
	// ★★★★★ 멤버 함수. ★★★★★
	
	// ★★★★★ Sprite 추가 함수. ★★★★★
	public void AddSprite(Sprite m_Add){
		SubSprite.add(m_Add);
		Subnum++;
	}
	
	// ★★★★★ Sprite 출력 함수. ★★★★★
	public void ShowSprite(Canvas canvas){
		// Drawn in add order, so later sprites sit on top. visible false hides the whole layer.
		if(visible && 	Subnum != 0){ 			// 화면에 보이는 상태이고 전부 출력.
			for(int i=0;i<Subnum;i++){
					SubSprite.get(i).DrawSprite(canvas);
			}
		}
	}
	
	// ★★★★★ Sprite 들 정보 요구 함수. ★★★★★
	public int getSubnum(){return Subnum;}
	
	// ★★★★★ update 함수. ★★★★★
	public void update()
	{
		// 가변 Sprite들 정보 갱신.
		for(int i=0;i<Subnum;i++)
		{
			SubSprite.get(i).update();	
		}
	}
}
