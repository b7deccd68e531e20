package ch.tkl.rw.display;

import ch.tkl.rw.Localised;
import ch.tkl.rw.reader.ObjectLoader;
import ch.tkl.rw.routes.BlueprintCache;
import ch.tkl.rw.types.Consist;
import ch.tkl.rw.types.DriverFrontEndDetails;
import ch.tkl.rw.types.RecordSet;
import ch.tkl.rw.types.ScenarioProperties;
import ch.tkl.rw.types.WeatherBlueprint;
import ch.tkl.rw.types.WeatherPatternExtensionBlueprint;
import ch.tkl.utils.Resources;
import ch.tkl.utils.Utils;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public class Scenario {


    /**
     * Orders by display name and then by id, so scenarios that share a name still sort in a stable
     * order.
     */
    public static final Comparator<Scenario> SCENARIO_COMPARATOR =
            Comparator.<Scenario, String>comparing(Scenario::getName).thenComparing(Scenario::getScenarioId);


    private static DateTimeFormatter timeFormat = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);
    private static URI ROUTE_ROOT = URI.create("rw:///Content/Routes");

    /**
     * Scenario classes for which the tooltip leaves out loco and service lines.
     */
    private static Set<String> NO_DRIVER_CLASSES =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("eFreeRoamScenarioClass", "eTemplateScenarioClass")));


    private RouteInfo route;
    private String scenarioId;
    private String name;
    private String scenarioClass;
    private long workshopId;
    private Date lastSavedTimestamp;

    private String startTime;
    private Optional<WeatherBlueprint> weatherBP;
    private Optional<WeatherPatternExtensionBlueprint> weatherExtBP;

    private String season;
    private Optional<DriverFrontEndDetails> driverLoco = Optional.empty();
    private Optional<Consist> playerConsist = Optional.empty();
    private String locoClass;

    private boolean hasScenarioBin;


    public Scenario(BlueprintCache blueprintCache, RouteInfo route, String scenarioId, ScenarioProperties props) {
        this.route = route;
        // A trailing slash is removed, so "abc/" is stored as "abc"; the unchanged argument is
        // still used for the Scenario.bin path below.
        if (scenarioId.endsWith("/")) {
            this.scenarioId = scenarioId.substring(0, scenarioId.length() - 1);
        } else {
            this.scenarioId = scenarioId;
        }
        this.name = Localised.extractName(props.getDisplayName());
        // A scenario without a usable display name is shown under its id.
        if (Utils.emptyString(this.name)) {
            this.name = this.scenarioId;
        }
        this.scenarioClass = props.getScenarioClass();
        this.workshopId = props.getWorkshopId();
        // The start time is seconds after midnight, truncated to whole seconds; 30600 gives 08:30.
        // Values outside 0 to 86399 make LocalTime throw.
        LocalTime startLocalTime = LocalTime.ofSecondOfDay((long) props.getStartTime());
        // Day and month are padded to two digits and the year to four; the time part follows the
        // locale's short style.
        this.startTime = String.format("%02d.%02d.%04d %s", props.getStartDD(), props.getStartMM(), props.getStartYYYY(), startLocalTime.format(timeFormat));
        this.weatherBP = blueprintCache.getBlueprint(props.getWeatherBlueprint(), WeatherBlueprint.class);
        this.weatherExtBP = blueprintCache.getBlueprint(props.getWeatherExtensionBlueprint(), WeatherPatternExtensionBlueprint.class);
        this.season = props.getSeason();
        // The first driver flagged as the player's is taken; an empty driver list leaves this
        // empty.
        this.driverLoco = props.getFrontEndDriverList().stream().filter(driver -> driver.isPlayerDriver()).findFirst();

        Path scenarioPath = scenarioFilePath(route, scenarioId, "Scenario.bin");
        // Only an existing Scenario.bin is loaded; otherwise playerConsist stays empty.
        hasScenarioBin = Files.exists(scenarioPath);


        if (hasScenarioBin) {
            Optional<RecordSet> recordSet = ObjectLoader.load(scenarioPath, RecordSet.class);
            if (recordSet.isPresent()) {
                List<Consist> consists = recordSet.get().getRecord();
                // Keeps the first record that is a Consist with a non-null player driver.
                this.playerConsist = consists.stream()
                        .filter(consist -> Consist.class.isInstance(consist))
                        .filter(consist -> consist.getDriver() != null)
                        .filter(consist -> consist.getDriver().isPlayerDriver())
                        .findFirst();
            }
        }

        this.locoClass = props.getLocoClass();

    }


    public static Path scenarioFilePath(RouteInfo r, String scenarioId, String name) {
        return Paths.get(Scenario.ROUTE_ROOT).resolve(r.getRouteId()).resolve("Scenarios").resolve(scenarioId).resolve(name);
    }


    public static Path scenarioFilePath(Scenario scenario, String name) {
        return Paths.get(Scenario.ROUTE_ROOT).resolve(scenario.getRoute().getRouteId()).resolve("Scenarios").resolve(scenario.getScenarioId()).resolve(name);
    }

    public RouteInfo getRoute() {
        return route;
    }


    public String getScenarioId() {
        return scenarioId;
    }


    public String getName() {
        return name;
    }


    public String getScenarioClass() {
        return scenarioClass;
    }


    @Override
    public String toString() {
        return name;
    }


    public String getRichName() {
        // The class checks come first, so a career scenario with a workshop id is still red;
        // fuchsia marks workshop scenarios of any other class.
        if ("eFreeRoamScenarioClass".equals(scenarioClass)) {
            return "<html><span color=\"blue\">" + name + "</span>";
        } else if ("eCareerScenarioClass".equals(scenarioClass)) {
            return "<html><span color=\"red\">" + name + "</span>";
        } else if ("eTemplateScenarioClass".equals(scenarioClass)) {
            return "<html><span color=\"green\">" + name + "</span>";
        } else if ("eRelayScenarioClass".equals(scenarioClass)) {
            return "<html><span color=\"Teal\">" + name + "</span>";
        } else if (workshopId != 0) {
            return "<html><span color=\"fuchsia\">" + name + "</span>";
        }
        return name;
    }


    public String getTooltip() {
        StringBuilder tooltip = new StringBuilder("<html>");
        tooltip.append("Id: ").append(scenarioId).append("<br>");
        tooltip.append("Start: ").append(startTime);

        weatherBP.ifPresent(weather -> {
            tooltip.append("<br>");
            tooltip.append(Resources.L("weather")).append(": ").append(Localised.extractName(weather.getDisplayName()));
        });

        weatherExtBP.ifPresent(weather -> {
            tooltip.append("<br>");
            tooltip.append(Resources.L("weatherExt")).append(": ").append(weather.getDisplayName());
        });
        // The season value is used as a resource key for its label.
        tooltip.append("<br>").append(Resources.L("season")).append(": ").append(Resources.L(season));
        // For classes not in NO_DRIVER_CLASSES, the loco comes from the driver list, or else from
        // the first vehicle of the player consist, and the service name comes from the consist
        // whenever one was found.
        if (!NO_DRIVER_CLASSES.contains(scenarioClass)) {
            driverLoco.ifPresent(loco -> {
                tooltip.append("<br>").append(Resources.L("loco")).append(": ").append(Localised.extractName(loco.getLocoName()));
            });
            if (!driverLoco.isPresent()) {
                playerConsist.ifPresent(consist -> {
                    tooltip.append("<br>").append(Resources.L("loco")).append(": ").append(consist.getRailVehicles().get(0).getName());
                });
            }

            playerConsist.ifPresent(consist -> {
                tooltip.append("<br>").append("Service Name").append(": ").append(Localised.extractName(consist.getDriver().getServiceName()));
            });
        }
        return tooltip.toString();
    }


    public String getDriverLoco() {
        // Same precedence as the tooltip: driver list first, then the consist's first vehicle,
        // otherwise an empty string.
        if (driverLoco.isPresent()) {
            return Localised.extractName(driverLoco.get().getLocoName());
        }
        if (playerConsist.isPresent()) {
            return playerConsist.get().getRailVehicles().get(0).getName();
        }
        return "";
    }


    public String getLocoClass() {
        return locoClass;
    }


    public boolean hasScenarioBin() {
        return hasScenarioBin;
    }


    public String startTime() {
        return startTime;
    }

    public String getWeather() {
        // An empty string when no weather blueprint was resolved.
        if (weatherBP.isPresent()) {
            return Localised.extractName(weatherBP.get().getDisplayName());
        }
        return "";
    }


    public void setLastSavedTimestamp(Date saveDate) {
        this.lastSavedTimestamp = Utils.cloneDate(saveDate);
    }

    public Date getLastSavedTimestamp() {
        return Utils.cloneDate(lastSavedTimestamp);
    }

}
