/*
 * Dialog that lists the spawn points found in a scenario's network properties and, for the
 * selected one, its destinations. setScenarioNetworkProperties fills the upper table. A selection
 * fills the lower table and passes the spawn point's position, converted through the UTM to
 * degrees, to the shared coordinate copier, which Ctrl+W then exports. A layer over the content
 * repeats that hand-over on every mouse move inside the dialog.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.UTM;
import ch.tkl.rw.types.OwnedEntity;
import ch.tkl.rw.types.PosOri;
import ch.tkl.rw.types.ScenarioNetworkProperties;
import ch.tkl.rw.types.network.SpawnPointComponent;
import ch.tkl.rw.types.network.SpawnPointDestination;
import ch.tkl.rw.types.network.SpawnPointProperty;
import ch.tkl.swing.Action;
import ch.tkl.swing.GenericActionMap;
import ch.tkl.swing.SwingUtils;
import ch.tkl.swing.TableAdapter;
import ch.tkl.swing.TableColumn;
import ch.tkl.utils.Resources;

import com.jgoodies.common.collect.ArrayListModel;
import com.jgoodies.common.collect.ObservableList;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayer;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.plaf.LayerUI;

public class QDInfo extends JDialog {

  private static final long serialVersionUID = 1L;
  private final JPanel contentPanel = new JPanel();
  private JTable tSpawnPoints;
  private JTable tDest;

  /**
   * Observable list behind the upper table; the adapter renders each entity in one column through
   * extractSpawnPointName.
   */
  private ObservableList<OwnedEntity> spawnPoints = new ArrayListModel<>();
  private TableAdapter<OwnedEntity> spawnPointsTM = new TableAdapter<>(spawnPoints,
      TableColumn.tc(Resources.L("QDInfo.StartName.text"), String.class, QDInfo::extractSpawnPointName));
  /**
   * Refilled on every spawn point selection; the three columns show the target name, the friendly
   * name and the via flag.
   */
  private ObservableList<SpawnPointDestination> destinations = new ArrayListModel<>();
  private TableAdapter<SpawnPointDestination> destinationsTM = new TableAdapter<>(destinations,
      TableColumn.tc(Resources.L("QDInfo.DestinationName.text"), String.class, SpawnPointDestination::getEntityTargetName),
      TableColumn.tc(Resources.L("QDInfo.DestinationFriendlyName.text"), String.class, SpawnPointDestination::getFriendlyName),
      TableColumn.tc(Resources.L("QDInfo.DestinationVia.text"), Boolean.class, SpawnPointDestination::isAlwaysGoVia));

  private CopyWorldCoordinates cwc;
  private GenericActionMap am;
  private UTM utm = UTM.UNIT;

  /**
   * Create the dialog.
   */
  public QDInfo(JFrame owner, CopyWorldCoordinates cwc, UTM utm) {
    super(owner);
    this.cwc = cwc;
    this.utm = utm;
    setTitle(Resources.L("QDInfo.title"));
    setName("QDInfo");
    setBounds(100, 100, 565, 480);
    getContentPane().setLayout(new BorderLayout());
    contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
    getContentPane().add(contentPanel, BorderLayout.CENTER);

    contentPanel.setLayout(new BorderLayout(0, 0));
    JSplitPane splitPane = new JSplitPane();
    splitPane.setDividerSize(3);
    splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    contentPanel.add(splitPane);
    {
      JPanel panel = new JPanel();
      panel.setPreferredSize(new Dimension(100, 80));
      panel.setBorder(new EmptyBorder(5, 5, 5, 5));
      splitPane.setLeftComponent(panel);
      panel.setLayout(new BorderLayout(5, 5));
      {
        JLabel lblStartingPoints = new JLabel(Resources.L("QDInfo.StartingPoints.text"));
        panel.add(lblStartingPoints, BorderLayout.NORTH);
      }
      {
        tSpawnPoints = new JTable();
        tSpawnPoints.setFillsViewportHeight(true);
        tSpawnPoints.setModel(spawnPointsTM);
        // With the row sorter, view rows and model rows can differ, so selections are converted
        // before the adapter is read.
        tSpawnPoints.setAutoCreateRowSorter(true);
        tSpawnPoints.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tSpawnPoints.getSelectionModel().addListSelectionListener(this::spawnPointSelected);
        panel.add(new JScrollPane(tSpawnPoints), BorderLayout.CENTER);
      }
    }
    {
      JPanel panel = new JPanel();
      panel.setBorder(new EmptyBorder(5, 5, 5, 5));
      splitPane.setRightComponent(panel);
      panel.setLayout(new BorderLayout(5, 5));
      {
        JLabel lblTargets = new JLabel(Resources.L("QDInfo.Targets.text"));
        panel.add(lblTargets, BorderLayout.NORTH);
      }
      {
        tDest = new JTable();
        tDest.setFillsViewportHeight(true);
        tDest.setModel(destinationsTM);
        tDest.setCellSelectionEnabled(true);
        panel.add(new JScrollPane(tDest), BorderLayout.CENTER);
      }
    }
    // The divider starts 120 pixels from the top, leaving the rest of the height to the
    // destinations table.
    splitPane.setDividerLocation(120);

    am = new GenericActionMap(this);
    // Ctrl+W runs the copyWorldCoordinates action while focus is anywhere inside the dialog.
    registerKeyBinding("copyWorldCoordinates", KeyEvent.VK_W, KeyEvent.CTRL_MASK, am);

    LayerUI<JPanel> ui = new LayerUI<JPanel>() {
      private static final long serialVersionUID = 1L;

      public void installUI(JComponent c) {
        super.installUI(c);
        JLayer<?> jlayer = (JLayer<?>) c;
        // With this mask the layer receives mouse motion events from every component beneath it,
        // not only its own.
        jlayer.setLayerEventMask(AWTEvent.MOUSE_MOTION_EVENT_MASK);
      }

      public void uninstallUI(JComponent c) {
        JLayer<?> jlayer = (JLayer<?>) c;
        // Resetting the mask to 0 stops the layer receiving those events once the UI is removed.
        jlayer.setLayerEventMask(0);
        super.uninstallUI(c);
      }

      @SuppressWarnings("unchecked")
      @Override
      protected void processMouseMotionEvent(MouseEvent e, JLayer<? extends JPanel> l) {
        // Every move inside the dialog writes the selected spawn point back into the copier, whose
        // position other callers of setPosition may have changed in the meantime.
        if (e.getID() == MouseEvent.MOUSE_MOVED && l.contains(e.getPoint())) {
          prepareCwc();
        }
        l.repaint();
      }

    };
    // The original content pane is wrapped in the layer, so everything built above sits beneath
    // the mouse-motion hook.
    setContentPane(new JLayer<>((JPanel) getContentPane(), ui));

    SwingUtils.changeDefaultRowHeights(tSpawnPoints, tDest);
  }

  private void registerKeyBinding(String name, int keyCode, int modifiers, GenericActionMap actionMap) {
    // The key name must also name an action in actionMap; that action is copied into the root
    // pane's action map under the same name.
    InputMap inputMap = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    inputMap.put(KeyStroke.getKeyStroke(keyCode, modifiers), name);
    getRootPane().getActionMap().put(name, actionMap.get(name));
  }

  public void setScenarioNetworkProperties(String scenarioName, List<ScenarioNetworkProperties> lsnp) {
    setTitle(Resources.L("QDInfo.title") + " - " + scenarioName);

    // Clearing first makes each call replace the list; an empty input leaves the table empty.
    spawnPoints.clear();
    // Each network property set yields its property pairs. Only properties that are
    // SpawnPointProperty instances are kept, and their entities become the rows.
    spawnPoints.addAll(
        lsnp.stream()
            .flatMap(snp -> snp.getProperty().stream())
            .map(ScenarioNetworkProperties.UnlinkedPropertyPair::getProperty)
            .flatMap(p -> filterInstance(p, SpawnPointProperty.class))
            .map(p -> p.getEntity())
            .collect(Collectors.toList()));
  }

  /**
   * Player spawn points show their friendly start name, or an empty string when the entity has no
   * SpawnPointComponent. AI and consist points get an italic HTML label, and any other name gets a
   * red one. The names must match exactly.
   */
  private static String extractSpawnPointName(OwnedEntity o) {
    if ("Marker - Player Spawn Point".equals(o.getName())) {
      return o.get(SpawnPointComponent.class).map(SpawnPointComponent::getFriendlyStartName).orElse("");
    } else if ("Marker - AI  Spawn Point".equals(o.getName())) {
      return "<html><i>AI Spawn Point";
    } else if ("Marker - Consist Spawn Point".equals(o.getName())) {
      return "<html><i>Consist Spawn Point";
    } else {
      return "<html><i><span color=\"red\">Unknown Spawn Point Type</span>";
    }
  }
  
  /**
   * Yields a one-element stream when value is an instance of test and an empty stream otherwise,
   * so flatMap both filters and casts: a SpawnPointProperty passes and any other property is
   * dropped.
   */
  public static <T, U> Stream<T> filterInstance(U value, Class<T> test) {
    if (test.isInstance(value)) {
      return Stream.of(test.cast(value));
    } else {
      return Stream.empty();
    }
  }

  private void spawnPointSelected(ListSelectionEvent e) {
    if (tSpawnPoints.getRowCount() > 0) {
      // Events fired while the selection is still adjusting are ignored, as is a cleared selection
      // (row -1).
      if (!e.getValueIsAdjusting() && tSpawnPoints.getSelectedRow() >= 0) {
        int i = tSpawnPoints.getSelectedRow();
        OwnedEntity o = spawnPointsTM.getRow(tSpawnPoints.convertRowIndexToModel(i));
        destinations.clear();
        // A spawn point without a SpawnPointComponent gets an empty destination list.
        destinations.addAll(o.get(SpawnPointComponent.class).map(SpawnPointComponent::getDestination).orElse(Collections.emptyList()));
        prepareCwc();
      }
    }
  }

  private void prepareCwc() {
    if (tSpawnPoints.getRowCount() > 0) {
      if (tSpawnPoints.getSelectedRow() >= 0) {
        int i = tSpawnPoints.getSelectedRow();
        OwnedEntity o = spawnPointsTM.getRow(tSpawnPoints.convertRowIndexToModel(i));
        // The selected entity must carry a PosOri. Its position is made relative to the UTM and
        // then converted from radians to degrees.
        cwc.setPosition(CopyWorldCoordinates.toDegrees(utm.relative(o.get(PosOri.class).get())));
      }
    }

  }

  @Action
  public void copyWorldCoordinates(ActionEvent e) {
    cwc.export();
  }

}
