package ch.tkl.rw.display;

import ch.tkl.rw.BaseSettings;
import ch.tkl.swing.FileSelectAction;
import ch.tkl.swing.GenericActionMap;
import ch.tkl.utils.Resources;
import ch.tkl.utils.Settings;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextField;

/**
 * Modal settings dialog. setVisible(true) blocks until ok or cancel hides it.
 */
public class CWSettings extends JDialog {
    private static final long serialVersionUID = 1L;

    private JTextField tRwDir;
    private JSlider delay;
    private JCheckBox enablePing;
    private JTextField tSound;

    public CWSettings(JFrame owner) {
        super(owner);
        setModal(true);
        init();
    }

    private void init() {
        setTitle(Resources.L("SettingsDialog.title"));

        // Five columns: label, gap, growing field, gap, "..." button. Rows without a button span
        // the last three columns, and the button bar spans all five.
        DefaultFormBuilder b = new DefaultFormBuilder(new FormLayout("right:pref,4dlu,fill:pref:grow,4dlu,pref"));

        b.appendSeparator(Resources.L("Settings.base"));

        tRwDir = new JTextField(40);
        JButton bRwDir = new JButton("...");
        JFileChooser dirChooser = new JFileChooser();
        dirChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        bRwDir.addActionListener(new FileSelectAction(getParent(), tRwDir, dirChooser));
        b.append(Resources.L("Settings.railworksDir"), tRwDir, bRwDir);

        b.appendSeparator(Resources.L("Settings.CopyWorldCoordinates"));
        // Range 0–100, starting at 30. Each multiple of ten is labelled with a tenth of its value,
        // so 30 shows "3.0".
        delay = new JSlider(0, 10, 100, 30);
        Map<Integer, JLabel> labels = new HashMap<Integer, JLabel>();
        for (int i = 1; i <= 10; i++) {
            labels.put(i * 10, new JLabel(String.format("%d.0", i)));
        }
        delay.setLabelTable(new Hashtable<Integer, JLabel>(labels));
        delay.setMajorTickSpacing(5);
        delay.setMinorTickSpacing(1);
        delay.setPaintTicks(true);
        delay.setPaintLabels(true);
        b.append(Resources.L("Settings.cwc.delay"), delay, 3);
        enablePing = new JCheckBox(Resources.L("Settings.cwc.playSound"));
        b.append("", enablePing, 3);

        tSound = new JTextField(40);
        JButton bSound = new JButton("...");
        // The chooser opens in %windir%\Media, where the default sound also points.
        JFileChooser soundChooser = new JFileChooser(new File(System.getenv("windir"), "Media"));
        soundChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        bSound.addActionListener(new FileSelectAction(getParent(), tSound, soundChooser));
        b.append(Resources.L("Settings.cwc.sound"), tSound, bSound);

        ActionMap am = new GenericActionMap(this);
        ButtonBarBuilder bb = new ButtonBarBuilder();
        bb.addGlue();
        // Method names ok and cancel are the keys fetched here from the action map.
        JButton ok = new JButton(am.get("ok"));
        bb.addButton(ok);
        bb.addUnrelatedGap();
        bb.addButton(am.get("cancel"));
        b.append(bb.getPanel(), 5);

        getRootPane().setDefaultButton(ok);

        getContentPane().add(b.getPanel());
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Must run before each showing, because cancel leaves edited fields as they are. parseInt
     * throws if the stored delay is not an integer; the registered default is "30".
     */
    public void initValues() {
        tRwDir.setText(Settings.get(BaseSettings.RW_DIR));
        delay.setValue(Integer.parseInt(Settings.get(RWDSettings.CWC_DELAY)));
        enablePing.setSelected(Boolean.parseBoolean(Settings.get(RWDSettings.CWC_PLAYSOUND)));
        tSound.setText(Settings.get(RWDSettings.CWC_SOUND));
    }

    @ch.tkl.swing.Action
    public void ok() {
        setVisible(false);
        Settings.set(BaseSettings.RW_DIR, tRwDir.getText());
        Settings.set(RWDSettings.CWC_DELAY, String.valueOf(delay.getValue()));
        Settings.set(RWDSettings.CWC_PLAYSOUND, String.valueOf(enablePing.isSelected()));
        Settings.set(RWDSettings.CWC_SOUND, tSound.getText());
        Settings.saveSettings();
    }

    @ch.tkl.swing.Action
    public void cancel() {
        setVisible(false);
    }
}
