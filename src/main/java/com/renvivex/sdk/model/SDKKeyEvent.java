/*
 * Carries a key press as a key code and a click type, with named int constants for the vendor key
 * codes and for the two click types. Through @JSONField on its getter and setter, fastjson exposes
 * the type under the JSON key "type". The key code keeps the default name that fastjson derives
 * from getKeyCode. Instances are built with both values through the public constructor and can be
 * changed later through the setters.
 */
package com.renvivex.sdk.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.renvivex.sdk.internal.model.SDKParsable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SDKKeyEvent implements SDKParsable {

	public static final int KEYCODE_CVT_ONEKEY_BLACK = 4301;
	public static final int KEYCODE_CVT_ONEKEY_NOTE = 4302;
	public static final int KEYCODE_CVT_POWER = 4303;
	/**
	 * Shares 4303 with KEYCODE_CVT_POWER, so a key code of 4303 matches both constants and the two
	 * cannot be told apart by value.
	 */
	public static final int KEYCODE_CVT_PC_WINDOWS = 4303;
	public static final int KEYCODE_RENVIVEX_POWER = 5000;
	public static final int KEYCODE_CVT_PC_SPACE = 4304;
	/**
	 * Defined from KEYCODE_CVT_PC_SPACE, so both always equal 4304 and change together.
	 */
	public static final int KEYCODE_CVT_PC_VGA = KEYCODE_CVT_PC_SPACE;
	public static final int KEYCODE_CVT_PC_ALTTAB = 4305;
	public static final int KEYCODE_CVT_PC_ALTF4 = 4306;
	public static final int KEYCODE_BENQ_IR_MOUSE = 4307;
	public static final int KEYCODE_CVT_FAC_BURN = 4308;
	public static final int KEYCODE_CVT_FAC_RED = 4309;
	public static final int KEYCODE_CVT_FAC_GREEN = 4310;
	public static final int KEYCODE_CVT_FAC_YELLOW = 4311;
	public static final int KEYCODE_CVT_FAC_BLUE = 4312;
	public static final int KEYCODE_CVT_FAC_F1 = 4313;
	public static final int KEYCODE_CVT_FAC_F2 = 4314;
	/**
	 * F3 takes 4319, not 4315. No constant here uses 4315, and 4319 comes just after
	 * KEYCODE_CVT_FAC_RESET's 4318.
	 */
	public static final int KEYCODE_CVT_FAC_F3 = 4319;
	public static final int KEYCODE_CVT_FAC_CHANNEL_SERACH = 4316;
	public static final int KEYCODE_CVT_FAC_VERSION = 4317;
	public static final int KEYCODE_CVT_FAC_RESET = 4318;
	public static final int KEYCODE_EASI_RECORDER = 5001;
	public static final int KEYCODE_FAC_AUTO = 3103;
	public static final int KEYCODE_FAC_DOT = 3101;
	public static final int KEYCODE_FAC_NICAM = 2027;
	public static final int KEYCODE_FAC_MENU = 3104;
	public static final int KEYCODE_FAC_INPUT = 3108;
	public static final int KEYCODE_FAC_DTV = 3106;
	public static final int KEYCODE_FAC_SETUP = 3107;
	public static final int KEYCODE_FAC_ZOOM = 3112;
	public static final int KEYCODE_FAC_JIAOZHENG_1 = 3113;
	public static final int KEYCODE_FAC_PVR = 3114;
	public static final int KEYCODE_FAC_EPG = 3115;
	public static final int KEYCODE_FAC_PINGCAN_1 = 3118;
	public static final int KEYCODE_FAC_PINGCAN_2 = 3119;
	public static final int KEYCODE_FAC_RESET = 3121;
	public static final int KEYCODE_FAC_VERSION = 3122;
	public static final int KEYCODE_FAC_F_1 = 3123;
	public static final int KEYCODE_FAC_F_2 = 3124;
	public static final int KEYCODE_FAC_F_3 = 3125;
	public static final int KEYCODE_FAC_F_4 = 3126;
	public static final int KEYCODE_FAC_F_5 = 3127;
	public static final int KEYCODE_FAC_F_6 = 3128;
	public static final int KEYCODE_FAC_F_7 = 3129;
	public static final int KEYCODE_CVT_FAC_DELIVER = 4;
	public static final int KEYCODE_FAC_MEDIA = 3109;
	public static final int KEYCODE_FAC_TEXT = 3111;
	public static final int KEYCODE_SMODE = 2004;
	public static final int KEYCODE_VS_MOUSE_RIGHT = 5002;
	/**
	 * Holds one of the codes above or any other int, because nothing in this class checks the
	 * value.
	 */
	private int mKeyCode;
	/**
	 * Meant to hold an SDKKeyEventType value, 0 for a click or 1 for a long click, but any int is
	 * accepted.
	 */
	private int mKeyEventType;


    /**
     * CLASS retention keeps the annotation in the class file but out of runtime reflection. Its
     * members work as plain int constants, read as SDKKeyEventType.CLICKED or
     * SDKKeyEventType.LONG_CLICKED.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface SDKKeyEventType {
        int CLICKED = 0;
        int LONG_CLICKED = 1;
    }


	/**
	 * Private, so code outside the class must supply both values through the two-argument
	 * constructor. An instance made here would have key code 0 and type 0, which equals CLICKED.
	 */
	private SDKKeyEvent(){
	}

	/**
	 * Stores both values without checks. For example, new SDKKeyEvent(KEYCODE_CVT_ONEKEY_NOTE,
	 * SDKKeyEventType.LONG_CLICKED) gives key code 4302 with type 1.
	 */
	public SDKKeyEvent(int keyCode,int type){
		mKeyCode = keyCode;
		mKeyEventType = type;
	}

	public int getKeyCode() {
		return mKeyCode;
	}

	public void setKeyCode(int keyCode) {
		mKeyCode = keyCode;
	}

	/**
	 * Renames the JSON property from keyEventType to type, so that event serializes as
	 * {"keyCode":4302,"type":1}.
	 */
	@JSONField(name = "type")
	public int getKeyEventType() {
		return mKeyEventType;   
	}

	/**
	 * The name must match the getter's, so that a "type" key in incoming JSON is written to
	 * mKeyEventType.
	 */
	@JSONField(name = "type")
	public void setKeyEventType(int type) {
		mKeyEventType = type;
	}
}
