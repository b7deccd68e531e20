/*
 * Collects an export file name and an optional track-length flag in a modal dialog, then writes
 * the listed routes as CSV. Without the flag, ok writes route ids and names straight away on the
 * calling thread. With the flag, ok starts a background thread. That thread submits a track scan
 * to the shared executor for each route whose stored total length is zero, polls until those scans
 * finish, and then writes one line per route with per-line-type lengths. The frame and route list
 * passed to export are kept in fields, and the later steps read them from there.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.reader.ObjectLoader;
import ch.tkl.rw.routes.BlueprintCache;
import ch.tkl.rw.routes.ExportableRoute;
import ch.tkl.rw.tracks.TrackLengthCollector;
import ch.tkl.rw.tracks.TrackLengths;
import ch.tkl.rw.types.RecordSet;
import ch.tkl.rw.types.network.TrackNetworkLineType;
import ch.tkl.swing.FileSaveAction;
import ch.tkl.swing.GenericActionMap;
import ch.tkl.utils.Column;
import ch.tkl.utils.DoubleColumn;
import ch.tkl.utils.ObjectCsvWriter;
import ch.tkl.utils.Resources;
import ch.tkl.utils.StringColumn;

import com.jgoodies.common.collect.ArrayListModel;
import com.jgoodies.common.collect.ObservableList;
import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileFilter;

public class RouteExporter {

    /**
     * Root of the rw: file system; readRoutes resolves
     * Content/Routes/<routeId>/Networks/Tracks.bin beneath it.
     */
    private static final URI RW_URI = URI.create("rw:///");
    private JFrame frame;
    private ArrayListModel<RouteInfo> routes;
    private JTextField fileField;
    private JCheckBox cbCalcRouteLength;
    /**
     * Rebuilt on every showDialog call; ok, cancel and the background export all refer to the most
     * recent instance.
     */
    private JDialog dialog;
    private ExecutorService executor;
    private BlueprintCache blueprintCache;


    public RouteExporter(ExecutorService executor, BlueprintCache blueprintCache) {
        this.executor = executor;
        this.blueprintCache = blueprintCache;
    }

    /**
     * Returns only after the modal dialog has been hidden by ok or cancel; with track lengths
     * selected, the file is still being written on another thread when this returns.
     */
    public void export(JFrame frame, ArrayListModel<RouteInfo> routes) {
        this.frame = frame;
        this.routes = routes;
        showDialog();
    }


    private void showDialog() {
        dialog = new JDialog(frame);
        dialog.setModal(true);
        dialog.setTitle(Resources.L("RouteExport.title"));

        DefaultFormBuilder formBuilder =
                new DefaultFormBuilder(new FormLayout("right:pref,4dlu,fill:pref:grow,4dlu,pref"));

        fileField = new JTextField(40);
        JButton fileButton = new JButton("...");

        JFileChooser fileChooser = new JFileChooser();
        // Directories stay selectable so the user can both navigate and pick a target.
        fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        fileChooser.setFileFilter(new FileFilter() {

            @Override
            public boolean accept(File file) {
                // Directories always pass so they can be browsed; files pass on a case-insensitive
                // suffix, so "ROUTES.CSV" is listed.
                if (file.isDirectory())
                    return true;
                return file.getName().toLowerCase().endsWith(".csv");
            }

            @Override
            public String getDescription() {
                return "CSV-Files";
            }
        });
        fileButton.addActionListener(new FileSaveAction(frame, fileField, fileChooser));
        formBuilder.append(Resources.L("RouteExport.file"), fileField, fileButton);


        cbCalcRouteLength = new JCheckBox(Resources.L("RouteExport.trackLength"));
        // Spans the three columns after the empty label (field, gap, button slot) so the checkbox
        // lines up under the file field.
        formBuilder.append("", cbCalcRouteLength, 3);

        // The "ok" and "cancel" keys match the two methods below that carry the
        // ch.tkl.swing.Action annotation.
        ActionMap actionMap = new GenericActionMap(this);

        ButtonBarBuilder buttonBar = new ButtonBarBuilder();
        buttonBar.addGlue();
        JButton ok = new JButton(actionMap.get("ok"));
        buttonBar.addButton(ok);
        buttonBar.addUnrelatedGap();
        buttonBar.addButton(new Action[] { actionMap.get("cancel") });
        // Spans all five layout columns so the buttons sit on their own row below the form.
        formBuilder.append(buttonBar.getPanel(), 5);

        // Enter in the dialog triggers the OK action.
        dialog.getRootPane().setDefaultButton(ok);

        JPanel panel = formBuilder.getPanel();
        panel.setBorder(new EmptyBorder(5, 5, 5, 5));
        dialog.getContentPane().add(panel);

        dialog.pack();
        dialog.setLocationRelativeTo(frame);

        // Blocks here because the dialog is modal, until ok or cancel hides it.
        dialog.setVisible(true);
    }


    @ch.tkl.swing.Action
    public void ok() {
        String fileName = fileField.getText();
        // Only a completely empty field is rejected; text made of spaces passes on as a file name.
        if (fileName.length() == 0) {
            JOptionPane.showMessageDialog(dialog, Resources.L("RouteExport.noFile.message"), Resources.L("RouteExport.noFile.title"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // An existing file is overwritten only if the user picks OK in the confirmation.
        if (Files.exists(Paths.get(fileName))) {
            if (JOptionPane.showConfirmDialog(dialog, Resources.L("Confirm.overwrite.message", fileName), Resources.L("Confirm.overwrite.title"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.OK_OPTION) {
                return;
            }
        }

        // Hiding the dialog first ends the modal wait in showDialog, so the caller resumes while
        // the export runs.
        dialog.setVisible(false);
        if (!cbCalcRouteLength.isSelected()) {
            simpleExport(fileName);
        } else {
            // The length scan can take long, so it runs on its own thread to keep the event thread
            // free; fullExport reports the result later.
            new Thread(this::fullExport).start();
        }
    }


    @ch.tkl.swing.Action
    public void cancel() {
        dialog.setVisible(false);
    }


    /**
     * Writes a header plus one line per route in list order, id then name. Values are written
     * unquoted and in the platform default charset. A file that cannot be written is reported.
     */
    private void simpleExport(String fileName) {
        try (PrintWriter writer = new PrintWriter(new File(fileName), Charset.defaultCharset().name())) {
            writer.println("Route Id," + "Route Name");
            for (RouteInfo r : routes) {
                writer.println(r.getRouteId() + "," + r.getRouteName());
            }
            // PrintWriter does not throw on write failures, so its error flag is checked and
            // turned into an IOException to reach the same message path.
            if (writer.checkError()) {
                throw new IOException("Error writing " + fileName);
            }
        } catch (IOException ioe) {
            JOptionPane.showMessageDialog(dialog, ioe.getMessage(), Resources.L("RouteExport.title"), JOptionPane.ERROR_MESSAGE);
        }
    }


    /**
     * Runs off the event thread, so the closing dialog work is posted back with invokeLater. A file
     * that cannot be written is reported instead of the completion.
     */
    private void fullExport() {
        // Blocks this background thread until every pending track scan has finished.
        ObservableList<ExportableRoute> routes = readRoutes();
        try {
            exportRoutes(routes);
        } catch (IOException ioe) {
            SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(dialog, ioe.getMessage(), Resources.L("RouteExport.title"), JOptionPane.ERROR_MESSAGE));
            return;
        }
        // Posted to the event thread because Swing components must be touched there.
        SwingUtilities.invokeLater(() -> {
            dialog.setVisible(false);
            JOptionPane.showMessageDialog(dialog, Resources.L("RouteExport.completed.message"), Resources.L("RouteExport.completed.title"), JOptionPane.INFORMATION_MESSAGE);
        });
    }


    private ObservableList<ExportableRoute> readRoutes() {
        // The maximum is the route count; progress counts routes that need no scan or whose scan
        // is done.
        ProgressMonitor monitor = new ProgressMonitor(frame, "Scanning routes", "", 0, routes.size());
        ObservableList<ExportableRoute> result = new ArrayListModel<>();
        Map<Future<?>, RouteInfo> collectors = new HashMap<>();
        for (RouteInfo r : routes) {
            result.add(new ExportableRoute(r));
            TrackLengths trackLengths = r.getTrackLengths();
            // Only routes with a total of zero are scanned; routes that already have lengths keep
            // them and are not reloaded.
            if (trackLengths.getTotalLength() == 0) {
                Future<?> future = executor.submit(() -> {
                    Path routePath = Paths.get(RW_URI).resolve("Content/Routes").resolve(r.getRouteId());
                    Optional<RecordSet> tracksRecord =
                            ObjectLoader.load(routePath.resolve("Networks/Tracks.bin"), RecordSet.class);
                    TrackLengthCollector collector = new TrackLengthCollector(blueprintCache, trackLengths);
                    // When the tracks file cannot be loaded, the collector receives null instead
                    // of a record set.
                    collector.extractLengths(tracksRecord.orElse(null));
                    return collector;
                });
                collectors.put(future, r);
            }
        }

        // Polls every 50 ms, dropping finished futures until none remain. With 10 routes of which
        // 4 need scans and 1 has finished, progress is 10 − 3 = 7.
        while (collectors.size() > 0) {
            Iterator<Future<?>> iterator = collectors.keySet().iterator();
            while (iterator.hasNext()) {
                Future<?> future = iterator.next();
                if (future.isDone()) {
                    iterator.remove();
                }
            }
            // The lambda reads the live map size when it runs on the event thread, so the value
            // shown can already reflect later removals.
            SwingUtilities.invokeLater(() -> monitor.setProgress(result.size() - collectors.size()));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // intentionally blank
            }
        }
        return result;
    }


    private void exportRoutes(List<ExportableRoute> exportableRoutes) throws IOException {
        // Each column pulls one value per route; length columns use two decimals, and "Unknown"
        // reads the LineTypeCount slot.
        List<Column<ExportableRoute>> columns =
                Arrays.asList(new StringColumn<>("Route Id", ExportableRoute::getRouteId),
                        new StringColumn<>("Route Name", ExportableRoute::getRouteName),
                        new DoubleColumn<>("Total Track", "%.2f", ExportableRoute::getTotalLength),
                        new DoubleColumn<>("Main Line", "%.2f", route -> route.getLength(TrackNetworkLineType.PropertyValue.LineType.MainLine)),
                        new DoubleColumn<>("Passenger", "%.2f", route -> route.getLength(TrackNetworkLineType.PropertyValue.LineType.Passenger)),
                        new DoubleColumn<>("Freight", "%.2f", route -> route.getLength(TrackNetworkLineType.PropertyValue.LineType.Freight)),
                        new DoubleColumn<>("Yard", "%.2f", route -> route.getLength(TrackNetworkLineType.PropertyValue.LineType.Yard)),
                        new DoubleColumn<>("Unknown", "%.2f", route -> route.getLength(TrackNetworkLineType.PropertyValue.LineType.LineTypeCount))
                );

        // Both resources close automatically, the CSV writer before the PrintWriter it wraps; the
        // file name is read again from the dialog field.
        try (PrintWriter writer = new PrintWriter(new File(fileField.getText()), Charset.defaultCharset().name());
                ObjectCsvWriter<ExportableRoute> csvWriter = new ObjectCsvWriter<>(writer, columns)) {
            csvWriter.printHeader();
            for (ExportableRoute exportable : exportableRoutes) {
                csvWriter.printLine(exportable);
            }
            // Same error-flag check as simpleExport, since PrintWriter hides write failures; the
            // IOException reaches fullExport, which shows it.
            if (writer.checkError()) {
                throw new IOException("Error writing " + fileField.getText());
            }
        }

    }


}
