package baseClass;

//////////////////////////////////////////////////////////////////////////////
public class Time
{
	/****************************************************************************************************
	 ****************************************************************************************************
		설명 : 프로그램 내부에서 사용되는 시간 관련 클래스입니다.
	 ****************************************************************************************************
	 ****************************************************************************************************/
	

	// ★★★★★ 멤버 변수. ★★★★★
	private long start;											// 해당 프로그램 시작 시간.
	private long temp;											// 사용자가 지정한 임시 시간.
	private long current;										// 현재 시간.
	
	// ★★★★★ 생성자 ★★★★★
	public Time()
	{
		start = System.currentTimeMillis();		// 생성 시점의 현재 시간. start라 지정.
		temp = start;													// 임시 시간 초기 상태 설정.
		current = start;												// 현재 시간 초기 상태 설정.
	}
	
	// ★★★★★ 멤버 메소드. ★★★★★
	
	// ★★★★★ 현재 시간 설정 함수. ★★★★★
	public void setCurrentTime(){current = System.currentTimeMillis();}
	
	// ★★★★★ 임시 시간 설정 함수. ★★★★★
	public void setTempTime(){temp = System.currentTimeMillis();}
	
	// ★★★★★ 초기 로딩후 부터의 시간 계산 반환 함수. ★★★★★
	public long timeSinceLevelLoad()
	{
		setCurrentTime();
		return (current - start);
	}
	
	// ★★★★★ 임시시간 까지의 시간 계산 반환 함수. ★★★★★
	public long deltaTime()
	{
		setCurrentTime();
		return (current - temp);
	}

}
