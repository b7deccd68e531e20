/*
 * Occlusion settings: an integer amount plus three float ratios for low-frequency, room and direct
 * sound.
 */
package ch.tkl.rw.types;

/**
 * 车内封闭声音的封装类
 *
 */
public class CabOcclusionBlueprint implements Blueprint
{
	/*      ------------------ Members ------------------      */
	
	private int occlusion;
	private float occlusionLFratio;
    private float occlusionRoomRatio;
    private float occlusionDirectRatio;
}
