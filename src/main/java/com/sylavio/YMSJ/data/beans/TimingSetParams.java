/*
 * Carries timing settings for one device: a device id, two weekday values, three start and end
 * windows each split into separate hour and minute ints, an empty-time hour and minute, and a
 * cycleEmpty value. Setters store whatever int they receive and check no ranges, so an hour of 25
 * or a minute of -1 is kept as given.
 */
package com.sylavio.YMSJ.data.beans;

public class TimingSetParams {

	private String deviceId;
	/**
	 * powerOnWeekDay and shutOffWeekDay are plain ints; no weekday encoding is defined or checked
	 * here.
	 */
	private int powerOnWeekDay;
	private int shutOffWeekDay;
	/**
	 * Each time is stored as an hour and a minute in separate fields, so 08:30 is firstStartHour 8
	 * and firstStartMinute 30. A window that is never set reads as 0:00 to 0:00.
	 */
	private int firstStartHour;
	private int firstStartMinute;
	private int firstEndHour;
	private int firstEndMinute;
	/**
	 * No order is enforced between windows or within one, so an end earlier than its start, or
	 * windows that overlap, are kept as set.
	 */
	private int secondStartHour;
	private int secondStartMinute;
	private int secondEndHour;
	private int secondEndMinute;
	private int thirdStartHour;
	private int thirdStartMinute;
	private int thirdEndHour;
	private int thirdEndMinute;
	/**
	 * emptyHour and emptyMinute follow the same hour-and-minute split as the windows and default
	 * to 0.
	 */
	private int emptyHour;
	private int emptyMinute;
	/**
	 * cycleEmpty is an int with no allowed values checked, and it defaults to 0.
	 */
	private int cycleEmpty;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public int getPowerOnWeekDay() {
		return powerOnWeekDay;
	}

	public void setPowerOnWeekDay(int powerOnWeekDay) {
		this.powerOnWeekDay = powerOnWeekDay;
	}

	public int getShutOffWeekDay() {
		return shutOffWeekDay;
	}

	public void setShutOffWeekDay(int shutOffWeekDay) {
		this.shutOffWeekDay = shutOffWeekDay;
	}

	public int getFirstStartHour() {
		return firstStartHour;
	}

	public void setFirstStartHour(int firstStartHour) {
		this.firstStartHour = firstStartHour;
	}

	public int getFirstStartMinute() {
		return firstStartMinute;
	}

	public void setFirstStartMinute(int firstStartMinute) {
		this.firstStartMinute = firstStartMinute;
	}

	public int getFirstEndHour() {
		return firstEndHour;
	}

	public void setFirstEndHour(int firstEndHour) {
		this.firstEndHour = firstEndHour;
	}

	public int getFirstEndMinute() {
		return firstEndMinute;
	}

	public void setFirstEndMinute(int firstEndMinute) {
		this.firstEndMinute = firstEndMinute;
	}

	public int getSecondStartHour() {
		return secondStartHour;
	}

	public void setSecondStartHour(int secondStartHour) {
		this.secondStartHour = secondStartHour;
	}

	public int getSecondStartMinute() {
		return secondStartMinute;
	}

	public void setSecondStartMinute(int secondStartMinute) {
		this.secondStartMinute = secondStartMinute;
	}

	public int getSecondEndHour() {
		return secondEndHour;
	}

	public void setSecondEndHour(int secondEndHour) {
		this.secondEndHour = secondEndHour;
	}

	public int getSecondEndMinute() {
		return secondEndMinute;
	}

	public void setSecondEndMinute(int secondEndMinute) {
		this.secondEndMinute = secondEndMinute;
	}

	public int getThirdStartHour() {
		return thirdStartHour;
	}

	public void setThirdStartHour(int thirdStartHour) {
		this.thirdStartHour = thirdStartHour;
	}

	public int getThirdStartMinute() {
		return thirdStartMinute;
	}

	public void setThirdStartMinute(int thirdStartMinute) {
		this.thirdStartMinute = thirdStartMinute;
	}

	public int getThirdEndHour() {
		return thirdEndHour;
	}

	public void setThirdEndHour(int thirdEndHour) {
		this.thirdEndHour = thirdEndHour;
	}

	public int getThirdEndMinute() {
		return thirdEndMinute;
	}

	public void setThirdEndMinute(int thirdEndMinute) {
		this.thirdEndMinute = thirdEndMinute;
	}

	public int getEmptyHour() {
		return emptyHour;
	}

	public void setEmptyHour(int emptyHour) {
		this.emptyHour = emptyHour;
	}

	public int getEmptyMinute() {
		return emptyMinute;
	}

	public void setEmptyMinute(int emptyMinute) {
		this.emptyMinute = emptyMinute;
	}

	public int getCycleEmpty() {
		return cycleEmpty;
	}

	public void setCycleEmpty(int cycleEmpty) {
		this.cycleEmpty = cycleEmpty;
	}
}
