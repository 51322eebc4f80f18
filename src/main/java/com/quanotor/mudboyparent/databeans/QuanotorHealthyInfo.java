/*
 * Records one day's check as one int state per category (enter, temperature, siesta, breakfast,
 * lunch, snack, drink, mood, shit, overall), plus a long time and a free-text description. The
 * STATE_* constants number these ten categories 0 to 9, and STATE_NUMBER gives their count, 10.
 * The class itself never uses the constants to pick a field, so any index-to-getter mapping lives
 * in the callers. All members are plain getters and setters with no validation.
 */
package com.quanotor.mudboyparent.databeans;

/*每日健康检查决定状态*/
public class QuanotorHealthyInfo {
	/**
	 * The indices run consecutively from 0, so a caller can size an array with STATE_NUMBER and
	 * index it with these constants. For example, STATE_LUNCH is slot 4 of 10.
	 */
	public final static int STATE_ENTER = 0;
	public final static int STATE_TEMPERATURE = 1;
	public final static int STATE_SIESTA = 2;
	
	public final static int STATE_BREALFAST = 3;
	public final static int STATE_LUNCH = 4;
	public final static int STATE_SNACK = 5;
	public final static int STATE_DRINK = 6;
	
	public final static int STATE_MOOD = 7;
	public final static int STATE_SHIT = 8;
	public final static int STATE_OVERALL = 9;
	
	/**
	 * This is the count of the categories above (0 through 9), not a category itself. Adding a
	 * category means giving it the next index and raising this value.
	 */
	public final static int STATE_NUMBER = 10;
	
	public long getTime() {
		return time;
	}
	
	public int getSiestaState() {
		return siesta_state;
	}
	
	public int getEnterState() {
		return enter_state;
	}
	
	public int getTemperatureState() {
		return temperature_state;
	}
	
	public int getBreakfastState() {
		return breakfast_state;
	}
	
	public int getLunchState() {
		return lunch_state;
	}
	
	public int getSnackState() {
		return snack_state;
	}
	
	public int getDrinkState() {
		return drink_state;
	}
	
	public int getMoodState() {
		return mood_state;
	}
	
	public int getShitState() {
		return shit_state;
	}
	
	public int getOverallState() {
		return overall_state;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setTime(long time) {
		this.time = time;
	}
	
	/**
	 * Each state setter accepts any int, and no check keeps the value inside a range.
	 */
	public void setSiestaState(int state) {
		this.siesta_state = state;
	}
	
	public void setEnterState(int state) {
		this.enter_state = state;
	}
	
	public void setTemperatureState(int state) {
		this.temperature_state = state;
	}
	
	public void setBreakfastState(int state) {
		this.breakfast_state = state;
	}
	
	public void setLunchState(int state) {
		this.lunch_state = state;
	}
	
	public void setSnackState(int state) {
		this.snack_state = state;
	}
	
	public void setDrinkState(int state) {
		this.drink_state = state;
	}

	public void setMoodState(int state) {
		this.mood_state = state;
	}
	
	public void setShitState(int state) {
		this.shit_state = state;
	}
	
	public void setOverallState(int state) {
		this.overall_state = state;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	private long time;
	/**
	 * Every per-category state defaults to 0 until its setter runs. The class gives 0 no meaning,
	 * so a state set to 0 cannot be told apart from one never set.
	 */
	private int  siesta_state;
	private int  enter_state;
	private int  temperature_state;
	private int  breakfast_state;
	private int  lunch_state;
	private int  snack_state;
	private int  drink_state;
	private int  mood_state;
	private int  shit_state;
	private int  overall_state;
	
	private String description;
}
