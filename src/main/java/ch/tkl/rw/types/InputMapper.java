/*
 * Declares the input-binding vocabulary: enums for device, button state, button, modifier
 * combination and axis, plus InputMapEntry, which gathers one value of each with a name, a
 * parameter and two int states. Types nested in an interface are implicitly public and static, so
 * code elsewhere names them as InputMapper.Button, InputMapper.InputMapEntry and so on.
 */
package ch.tkl.rw.types;

public interface InputMapper {

	enum Device {
		Keyboard,
		Mouse,
		Controller,
	}
	
	enum ButtonState {
		ButtonDown,
		ButtonUp,
	}
	
	/**
	 * Constants run mouse, joystick, keyboard, numpad, then NoButton, and ordinal() follows this
	 * order: MouseButton0 is 0, JoystickButton00 is 3, Key_A is 33 and NoButton is 118. Inserting
	 * a constant therefore shifts every later ordinal.
	 */
	enum Button {
		MouseButton0,
		MouseButton1,
		MouseButton2,

		JoystickButton00,
		JoystickButton01,
		JoystickButton02,
		JoystickButton03,
		JoystickButton04,
		JoystickButton05,
		JoystickButton06,
		JoystickButton07,
		JoystickButton08,
		JoystickButton09,
		JoystickButton10,
		JoystickButton11,
		JoystickButton12,
		JoystickButton13,
		JoystickButton14,
		JoystickButton15,
		JoystickButton16,
		JoystickButton17,
		JoystickButton18,
		JoystickButton19,

		Key_0,
		Key_1,
		Key_2,
		Key_3,
		Key_4,
		Key_5,
		Key_6,
		Key_7,
		Key_8,
		Key_9,

		Key_A,
		Key_B,
		Key_C,
		Key_D,
		Key_E,
		Key_F,
		Key_G,
		Key_H,
		Key_I,
		Key_J,
		Key_K,
		Key_L,
		Key_M,
		Key_N,
		Key_O,
		Key_P,
		Key_Q,
		Key_R,
		Key_S,
		Key_T,
		Key_U,
		Key_V,
		Key_W,
		Key_X,
		Key_Y,
		Key_Z,

		Key_Escape,
		Key_Minus,
		Key_Equals,
		Key_Backspace,   
		Key_Tab,
		Key_Left_Bracket,
		Key_Right_Bracket,

		Key_Return,
		Key_SemiColon,
		Key_Apostophe,
		Key_Grave,
		Key_Backslash,      
		Key_Comma,          
		Key_Period,         
		Key_Slash,          
		Key_Space,          
		Key_Pause,          

		Key_Home,           
		Key_Up,             
		Key_PageUp,         
		Key_Left,           
		Key_Right,          
		Key_End,            
		Key_Down,           
		Key_PageDown,       
		Key_Insert,         
		Key_Delete,         
	
		Key_F1,
		Key_F2,
		Key_F3,
		Key_F4,
		Key_F5,
		Key_F6,
		Key_F7,
		Key_F8,
		Key_F9,
		Key_F10,
		Key_F11,
		Key_F12,
		Key_F13,
		Key_F14,
		Key_F15,
	
		Key_Scroll,

		NumPad_0,
		NumPad_1,
		NumPad_2,
		NumPad_3,
		NumPad_4,
		NumPad_5,
		NumPad_6,
		NumPad_7,
		NumPad_8,
		NumPad_9,

		NumPad_Multiply,
		NumPad_Subtract,
		NumPad_Add,
		NumPad_Decimal,
		NumPad_Enter,
		NumPad_Divide,

		NoButton,
	}
	
	/**
	 * The constant Shift has the same simple name as this enum, so write it as Shift.Shift
	 * wherever both could be meant.
	 */
	enum Shift {
		NoShift,
		Shift,
		Control,
		Shift_Control,
	}
	
	enum Axis {
		MouseXAxis,
		MouseYAxis,
		MouseWheel,
		ControllerLeftStickXAxis,
		ControllerLeftStickYAxis,
		ControllerRightStickXAxis,
		ControllerRightStickYAxis,
		ControllerLeftTrigger,
		ControllerRightTrigger,
		NoAxis,
	}

	/**
	 * This class is implicitly public and static; its int fields state and newState start at 0 and
	 * its object fields at null.
	 */
	class InputMapEntry {
		private int state;
		private Device device;
		private ButtonState buttonState;
		private Button button;
		private Shift shiftButton;
		private Axis axis;
		private String name;
		private String parameter;
		private int newState;

	}
}
