/*
 * Copies a world position to the clipboard in two steps: latitude (Y) first, then, after a
 * configurable pause, longitude (X), optionally with a sound in between. The root pane's
 * TransferHandler uses the exportLatitude flag to decide which coordinate to hand out, and the
 * copy action is fired against it twice. setPosition can keep updating p during the pause because
 * export snapshots it into exporting.
 */
package ch.tkl.rw.display;

import ch.tkl.utils.Settings;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.Timer;
import javax.swing.TransferHandler;

public class CopyWorldCoordinates {
	private boolean exportLatitude = false;
	private ActionEvent ae;
	private JFrame f;
	/**
	 * One-shot timer that performs the second copy. export sets its delay and restarts it, so a
	 * new export during the wait starts the pause over.
	 */
	private Timer t = new Timer(1000, this::exportLongitude);
	private Point2D p = new Point2D.Double();
	private Point2D exporting = new Point2D.Double();
	public CopyWorldCoordinates(JFrame f) {
		this.f = f;
		ae = new ActionEvent(f.getRootPane(), 0, "copy");
		t = new Timer(1000, this::exportLongitude);
		t.setRepeats(false);
		initTransferHandler();
	}
	
	public void setPosition(Point2D p) {
		this.p.setLocation(p.getX(), p.getY());
	}

	public void export() {
		exporting.setLocation(p.getX(), p.getY());
		exportLatitude = true;
		TransferHandler.getCopyAction().actionPerformed(ae);
		// CWC_DELAY is in tenths of a second: a stored 30 gives 3000 ms.
		t.setInitialDelay(100 * Integer.parseInt(Settings.get(RWDSettings.CWC_DELAY)));
		t.restart();
	}
	private void exportLongitude(ActionEvent e) {
		// The flag is cleared before the copy so that createTransferable now hands out X.
		exportLatitude = false;
		if (Boolean.parseBoolean(Settings.get(RWDSettings.CWC_PLAYSOUND))) {
			String soundName = Settings.get(RWDSettings.CWC_SOUND);
			// open reads the whole stream, and the clip is closed once it has played
			try (AudioInputStream ais = AudioSystem.getAudioInputStream(new File(soundName))) {
				Clip c = AudioSystem.getClip();
				c.addLineListener(le -> { if (le.getType() == LineEvent.Type.STOP) c.close(); });
				c.open(ais);
				c.start();
			} catch (UnsupportedAudioFileException | IOException | LineUnavailableException ex) {
			}
		}
		
		TransferHandler.getCopyAction().actionPerformed(ae);
	}
	
	private void initTransferHandler() {
		f.getRootPane().setTransferHandler(
			new TransferHandler() {
        private static final long serialVersionUID = 1L;

        @Override
        public int getSourceActions(JComponent c) {
        	return COPY;
        }

        @Override
				protected Transferable createTransferable(JComponent c) {
					if (exportLatitude) {
						// Locale.ENGLISH keeps the decimal separator a dot, with seven places, for
						// example 47.1234567.
						return new StringSelection(String.format(Locale.ENGLISH, "%.7f", exporting.getY()));
					}
					return new StringSelection(String.format(Locale.ENGLISH, "%.7f", exporting.getX()));
				}
			});
	}

  /**
   * Converts both coordinates from radians to degrees in place and returns the same object; for
   * example, 0.5 becomes 28.6478898.
   */
  public static Point2D toDegrees(Point2D p) {
    p.setLocation(Math.toDegrees(p.getX()), Math.toDegrees(p.getY()));
    return p;
  }
}
