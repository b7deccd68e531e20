/*
 * Modal dialog that edits the RailWorks folder, the copy-coordinates delay, the sound options and
 * the tile colour, all of which are held in Settings. Callers run initValues to load the stored
 * values before showing it. ok writes every field back and saves; cancel only hides the dialog, so
 * any edits are dropped.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.BaseSettings;
import ch.tkl.swing.FileSelectAction;
import ch.tkl.swing.GenericActionMap;
import ch.tkl.utils.Resources;
import ch.tkl.utils.Settings;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class CWSettings extends JDialog {
  private static final long serialVersionUID = 1L;
  private JTextField tRwDir;
	private JSlider delay;
	private JCheckBox enablePing;
	private JTextField tSound;
	private JButton bTileColor;
	private JLabel lTileColor;

	public CWSettings(JFrame owner) {
		super(owner);
		setModal(true);
		init();
	}
	
	private void init() {
		setTitle(Resources.L("SettingsDialog.title"));
		
		// Five columns: a label, a gap, a growing field, a gap, and a narrow column for the browse
		// buttons.
		DefaultFormBuilder b = new DefaultFormBuilder(new FormLayout("right:pref,4dlu,fill:pref:grow,4dlu,pref"));
		b.appendSeparator(Resources.L("Settings.base"));
		tRwDir = new JTextField(40);
		JButton bRwDir = new JButton("...");
		JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		bRwDir.addActionListener(new FileSelectAction(getParent(), tRwDir, fc));
		b.append(Resources.L("Settings.railworksDir"), tRwDir, bRwDir);
		b.appendSeparator(Resources.L("Settings.CopyWorldCoordinates"));
		// Horizontal slider from 10 to 100, starting at 30. The value is in tenths of a second, so
		// 30 means 3.0 s, which matches the labels below and the 100 ms factor the copier applies
		// when it starts its timer.
		delay = new JSlider(0, 10, 100, 30);
		Map<Integer, JLabel> labels = new HashMap<Integer, JLabel>();
		// A label goes at every tenth step: i = 3 puts "3.0" at slider value 30.
		for (int i = 1; i <= 10; i++) {
			labels.put(i*10, new JLabel(String.format("%d.0", i)));
		}
		delay.setLabelTable(new Hashtable<Integer, JLabel>(labels));
		delay.setMajorTickSpacing(5);
		delay.setMinorTickSpacing(1);
		delay.setPaintTicks(true);
		delay.setPaintLabels(true);
		// A span of 3 covers the field, the gap and the button column.
		b.append(Resources.L("Settings.cwc.delay"), delay, 3);
		enablePing = new JCheckBox(Resources.L("Settings.cwc.playSound"));
		b.append("", enablePing, 3);
		
		tSound = new JTextField(40);
		JButton bSound = new JButton("...");
		// The chooser opens in the Media folder under the Windows directory named by the windir
		// environment variable.
		JFileChooser soundChooser = new JFileChooser(new File(System.getenv("windir"), "Media"));
		soundChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		bSound.addActionListener(new FileSelectAction(getParent(), tSound, soundChooser));
		b.append(Resources.L("Settings.cwc.sound"), tSound, bSound);
		lTileColor = new JLabel();
		lTileColor.setOpaque(true);
		// Placeholder colour; initValues replaces it with the stored tile colour.
		lTileColor.setBackground(new Color(32, 16, 0));
		lTileColor.setPreferredSize(new Dimension(64, 16));
		bTileColor = new JButton("...");
		bTileColor.addActionListener(e -> {
			Color newColor = JColorChooser.showDialog(this, "Tile Color", lTileColor.getBackground());
			// A null result means the colour chooser was cancelled, so the current colour stays.
			if (newColor != null) {
				lTileColor.setBackground(newColor);
			}
		});
		b.append("Tile Color", lTileColor, bTileColor);
		
		ActionMap am = new GenericActionMap(this);
		ButtonBarBuilder bb = new ButtonBarBuilder();
		bb.addGlue();
		// These action names match the @Action methods ok() and cancel() below.
		JButton ok = new JButton(am.get("ok"));
		bb.addButton(ok);
		bb.addUnrelatedGap();
		bb.addButton(new Action[] { am.get("cancel") });
		// The button bar spans all five columns.
		b.append(bb.getPanel(), 5);
		getRootPane().setDefaultButton(ok);
		
		JPanel bp = b.getPanel();
		bp.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(bp);
		pack();
		setLocationRelativeTo(getOwner());
	}
	
	public void initValues() {
		tRwDir.setText(Settings.get(BaseSettings.RW_DIR));
		// The stored delay must be an integer string; a non-numeric value makes parseInt throw.
		delay.setValue(Integer.parseInt(Settings.get(RWDSettings.CWC_DELAY)));
		enablePing.setSelected(Boolean.parseBoolean(Settings.get(RWDSettings.CWC_PLAYSOUND)));
		tSound.setText(Settings.get(RWDSettings.CWC_SOUND));
		lTileColor.setBackground(Settings.getColor(RWDSettings.TILE_COLOR));
	}
	
	@ch.tkl.swing.Action
	public void ok() {
		setVisible(false);
		Settings.set(BaseSettings.RW_DIR, tRwDir.getText());
		Settings.set(RWDSettings.CWC_DELAY, String.valueOf(delay.getValue()));
		Settings.set(RWDSettings.CWC_PLAYSOUND, String.valueOf(enablePing.isSelected()));
		Settings.set(RWDSettings.CWC_SOUND, tSound.getText());
		Settings.set(RWDSettings.TILE_COLOR, lTileColor.getBackground());
		Settings.saveSettings();
	}
	@ch.tkl.swing.Action
	public void cancel() {
		setVisible(false);
	}
}
