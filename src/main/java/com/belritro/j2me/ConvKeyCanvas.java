package com.belritro.j2me;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.GameCanvas;

public class ConvKeyCanvas extends GameCanvas {

	boolean	Use_Touch_Key;					// USE_TOUCH_KEY		터치키를 이용 또는 미이용
	int		vertical_line_1;				// MID_VERTICAL_LINE_1	수직 라인 1
	int		vertical_line_2;				// MID_VERTICAL_LINE_2	수직 라인 2
	int		horizontal_line_1;				// 수평 라인 1
	int		horizontal_line_2;				// 수평 라인 2
	
												// key code convert >가. 설정 및 사용 방법 설명
	int		key01_org, key01_mod;			// KEY_CONV_01			ORG = 원래 키코드 MOD = 변경하고자 하는 키코드
	int		key02_org, key02_mod;			// KEY_CONV_02
	int		key03_org, key03_mod;			// KEY_CONV_03
	int		key04_org, key04_mod;			// KEY_CONV_04
	int		key05_org, key05_mod;			// KEY_CONV_05
	int		key06_org, key06_mod;			// KEY_CONV_06
	int		key07_org, key07_mod;			// KEY_CONV_07
	int		key08_org, key08_mod;			// KEY_CONV_08
	int		key09_org, key09_mod;			// KEY_CONV_09
	int		key10_org, key10_mod;			// KEY_CONV_10
	int		key11_org, key11_mod;			// KEY_CONV_11
	int		key12_org, key12_mod;			// KEY_CONV_12
	int		key13_org, key13_mod;			// KEY_CONV_13
	int		key14_org, key14_mod;			// KEY_CONV_14
	int		key15_org, key15_mod;			// KEY_CONV_15
	int		key16_org, key16_mod;			// KEY_CONV_16
	
												// key code convert >나. TOUCH KEY 설정 및 사용 방법 설명
	int		TouchKey1;						// TOUCH_KEY_1
	int		TouchKey2;						// TOUCH_KEY_2
	int		TouchKey3;						// TOUCH_KEY_3
	int		TouchKey4;						// TOUCH_KEY_4
	int		TouchKey5;						// TOUCH_KEY_5
	int		TouchKey6;						// TOUCH_KEY_6
	int		TouchKey7;						// TOUCH_KEY_7
	int		TouchKey8;						// TOUCH_KEY_8
	int		TouchKey9;						// TOUCH_KEY_9
	
												// key code convert >다. 특수기능 설정 및 사용 방법 설명
	boolean ForceToFullScreen;						// Full_Screen 설정
	boolean Key_Convert_Switch;						// Key_Convert_Switch	: key converting 시스템 사용,미사용 선언

	int		gGA_up;
	int		gGA_down;
	int		gGA_left;
	int		gGA_right;
	int		gGA_1;
	int		gGA_2;
	int		gGA_3;
	int		gGA_4;
	int		gGA_5;
	int 	gGA_6;
	int 	gGA_7;
	int		gGA_8;
	int		gGA_9;

	int		gGA_mod_01;
	int		gGA_mod_02;
	int		gGA_mod_03;
	int		gGA_mod_04;
	int		gGA_mod_05;
	int		gGA_mod_06;
	int		gGA_mod_07;
	int		gGA_mod_08;
	int		gGA_mod_09;
	int		gGA_mod_10;
	int		gGA_mod_11;
	int		gGA_mod_12;
	int		gGA_mod_13;
	int		gGA_mod_14;
	
	
	protected ConvKeyCanvas() {
		super(false);
		ConvKeyCanvasInit();
	}
	
	protected ConvKeyCanvas(boolean suppressKeyEvents) {
		super(suppressKeyEvents);
		ConvKeyCanvasInit();
	}
	
	/**
	 * Every setting of the canvas is fixed here, in the constructor. Full-screen mode is switched
	 * on before any key or touch mapping is used.
	 */
	private void ConvKeyCanvasInit(){
		ForceToFullScreen		= true;							// USE_FULL_SCREEN	설정된 값으로 full_screen 설정
		if (ForceToFullScreen)
			setFullScreenMode(true);
		
		Key_Convert_Switch 		= true;							// Key_Convert_Switch	: key converting 시스템 사용
		
		Use_Touch_Key			= true;						// USE_TOUCH_KEY		터치키를 이용 또는 미이용 
		vertical_line_1 		= 80;						// MID_VERTICAL_LINE_1	수직 라인 1
		vertical_line_2 		= 160;						// MID_VERTICAL_LINE_2	수직 라인 2
		horizontal_line_1		= 110;						// 수평 라인 1
		horizontal_line_2		= 220;						// 수평 라인 2

		// Each pair maps an incoming code (org) to the one passed on (mod). Pairs with equal codes
		// change nothing. Active remaps: # becomes 9, * becomes 7, 7 becomes 1 and 9 becomes 3.
		key01_org	= Canvas.KEY_POUND;		key01_mod	= Canvas.KEY_NUM9;			// KEY_CONV_01		ORG = 원래 키코드 MOD = 변경하고자 하는 키코드
		key02_org	= Canvas.KEY_STAR;		key02_mod	= Canvas.KEY_NUM7;			// KEY_CONV_02
		key03_org	= Canvas.KEY_NUM0;		key03_mod	= Canvas.KEY_NUM0;			// KEY_CONV_03
		key04_org	= Canvas.KEY_NUM1;		key04_mod	= Canvas.KEY_NUM1;			// KEY_CONV_04
		key05_org	= Canvas.KEY_NUM2;		key05_mod	= Canvas.KEY_NUM2;			// KEY_CONV_05
		key06_org	= Canvas.KEY_NUM3;		key06_mod	= Canvas.KEY_NUM3;			// KEY_CONV_06
		key07_org	= Canvas.KEY_NUM4;		key07_mod	= Canvas.KEY_NUM4;			// KEY_CONV_07
		key08_org	= Canvas.KEY_NUM5;		key08_mod	= Canvas.KEY_NUM5;			// KEY_CONV_08
		key09_org	= Canvas.KEY_NUM6;		key09_mod	= Canvas.KEY_NUM6;			// KEY_CONV_09
		key10_org	= Canvas.KEY_NUM7;		key10_mod	= Canvas.KEY_NUM1;			// KEY_CONV_10
		key11_org	= Canvas.KEY_NUM8;		key11_mod	= Canvas.KEY_NUM8;			// KEY_CONV_11
		key12_org	= Canvas.KEY_NUM9;		key12_mod	= Canvas.KEY_NUM3;			// KEY_CONV_12
		key13_org	= -6;					key13_mod	= -6;						// KEY_CONV_13
		key14_org	= -7;					key14_mod	= -7;						// KEY_CONV_14
		key15_org	= -5;					key15_mod	= -5;						// KEY_CONV_15
		key16_org	= -9;					key16_mod	= -9;						// KEY_CONV_16

		// Touch cells of the 3x3 grid, by row: 1-3 top, 4-6 middle, 7-9 bottom.
		TouchKey1	= Canvas.KEY_NUM0;						// TOUCH_KEY_1
		TouchKey2	= Canvas.KEY_NUM2;						// TOUCH_KEY_2
		TouchKey3	= Canvas.KEY_NUM8;						// TOUCH_KEY_3
		TouchKey4	= Canvas.KEY_NUM4;						// TOUCH_KEY_4
		TouchKey5	= Canvas.KEY_NUM5;						// TOUCH_KEY_5
		TouchKey6	= Canvas.KEY_NUM6;						// TOUCH_KEY_6
		TouchKey7	= Canvas.KEY_STAR;						// TOUCH_KEY_7
		TouchKey8	= Canvas.KEY_NUM0;						// TOUCH_KEY_8
		TouchKey9	= Canvas.KEY_POUND;						// TOUCH_KEY_9

	}
	
	// keyCode Convert:	key Push, Released, Repeated 가 눌린 Key의 Convert를 한다.
	private int keyCodeTrnsfrm(int keyCode){
		// The first matching org wins, and the result is not converted again. For example, * gives
		// 7, not 1, even though 7 maps to 1. Changing the order of the checks can change results
		// when two org codes are equal.
		if (Key_Convert_Switch){

			if (keyCode == key01_org)	return key01_mod;
			if (keyCode == key02_org)	return key02_mod;
			if (keyCode == key03_org)	return key03_mod;
			if (keyCode == key04_org)	return key04_mod;
			if (keyCode == key05_org)	return key05_mod;
			if (keyCode == key06_org)	return key06_mod;
			if (keyCode == key07_org)	return key07_mod;
			if (keyCode == key08_org)	return key08_mod;
			if (keyCode == key09_org)	return key09_mod;
			if (keyCode == key10_org)	return key10_mod;
			if (keyCode == key11_org)	return key11_mod;
			if (keyCode == key12_org)	return key12_mod;
			if (keyCode == key13_org)	return key13_mod;
			if (keyCode == key14_org)	return key14_mod;
			if (keyCode == key15_org)	return key15_mod;
			if (keyCode == key16_org)	return key16_mod;

			return	keyCode;
		} else {
			return	keyCode;
		}

	}
	
	// key Pressed, Released, Repeated 최상위에서 keyCodeTrnsfrm을 한번 거친후에 key눌림과 속성 처리 함수로 이동
	protected void keyPressed(int keyCode){
		// Key events always pass through keyCodeTrnsfrm before reaching the gw handlers.
		// Subclasses should override the gw methods, not these.
		keyPressgw(keyCodeTrnsfrm(keyCode));
	}
	protected void keyReleased(int keyCode){
		keyReleasgw(keyCodeTrnsfrm(keyCode));
	}
	protected void keyRepeated(int keyCode){
		keyRepeatgw(keyCodeTrnsfrm(keyCode));
	}
	// GameCanvas원형의 keyPressed(int keyCode), keyReleased(int keyCode), keyRepeated(int keyCode) 대응 함수.
	// 매개변수(keyCodeTrnsfrm(keyCode))를 사용 하세요.
	public void keyPressgw(int keyCode){
	   }
	public void keyReleasgw( int keyCode ){ }
	public void keyRepeatgw( int keyCode ){ }
	
	// keyCode Convert: 마우스 클릭시 영역에 키코드를 값을 가지고 오는 함수
	public void pointerPressed(int x, int y) {
		if(Use_Touch_Key){
			if(x < vertical_line_1) {
				if(y < horizontal_line_1)			keyPressgw(TouchKey1);
				else if(y > horizontal_line_1 && y < horizontal_line_2)	keyPressgw(TouchKey4);
				else if(y > horizontal_line_2)		keyPressgw(TouchKey7);
			}
			if(x > vertical_line_1 && x < vertical_line_2)	{
				if(y < horizontal_line_1)			keyPressgw(TouchKey2);
				else if(y > horizontal_line_1 && y < horizontal_line_2)	keyPressgw(TouchKey5);
				else if(y > horizontal_line_2)		keyPressgw(TouchKey8);
			}
			if(x > vertical_line_2)	{
				if(y < horizontal_line_1)			keyPressgw(TouchKey3);
				else if(y > horizontal_line_1 && y < horizontal_line_2)	keyPressgw(TouchKey6);
				else if(y > horizontal_line_2)		keyPressgw(TouchKey9);
			}
		}	
	}
	
	/**
	 * Uses the same grid as pointerPressed, so a press and release in the same cell send matching
	 * codes. A release in another cell sends that cell's code.
	 */
	public void pointerReleased(int x, int y) {
		if(Use_Touch_Key){
			if(x < vertical_line_1) {
				if(y < horizontal_line_1)			keyReleasgw(TouchKey1);
				else if(y > horizontal_line_1 && y < horizontal_line_2)	keyReleasgw(TouchKey4);
				else if(y > horizontal_line_2)		keyReleasgw(TouchKey7);
			}
			if(x > vertical_line_1 && x < vertical_line_2)	{
				if(y < horizontal_line_1)			keyReleasgw(TouchKey2);
				else if(y > horizontal_line_1 && y < horizontal_line_2)	keyReleasgw(TouchKey5);
				else if(y > horizontal_line_2)		keyReleasgw(TouchKey8);
			}
			if(x > vertical_line_2)	{
				if(y < horizontal_line_1)			keyReleasgw(TouchKey3);
				else if(y > horizontal_line_1 && y < horizontal_line_2)	keyReleasgw(TouchKey6);
				else if(y > horizontal_line_2)		keyReleasgw(TouchKey9);
			}
		}	
		
	}
	
}
