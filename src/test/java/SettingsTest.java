/*
 * Runs the settings script once for the whole class through SettingsHost.run on a JUnit temporary
 * directory, then checks what it left in the buildscript handler. The checks cover two Maven
 * repositories in order, the single classpath dependency, a zero cache time for changing modules,
 * and origin identifiers that nest by owner. The last test shows that a script never passed to
 * init fails with NullPointerException.
 */
import static java.util.stream.Collectors.toList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.time.Duration;
import java.util.List;

import groovy.lang.Closure;

import org.gradle.api.artifacts.ConfigurationContainer;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.initialization.dsl.ScriptHandler;
import org.gradle.internal.scripts.ScriptOriginUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The settings script run once on Gradle's runtime, as the host runs it; nothing is resolved. */
class SettingsTest {

    @TempDir
    static File dir;
    static Settings script;
    static ScriptHandler buildscript;

    /**
     * Runs once before all tests, so they share script and buildscript; a configuration created by
     * one test stays in the shared container.
     */
    @BeforeAll
    static void runScript() {
        script = new Settings();
        buildscript = SettingsHost.run(script, dir).getBuildscript();
    }

    @Test
    void buildscriptGetsBothMavenRepositoriesInOrder() {
        List<String> repositories = buildscript.getRepositories().stream()
                .map(repository -> repository.getName() + " " + ((MavenArtifactRepository) repository).getUrl())
                .collect(toList());
        // maven and maven2 are the names Gradle gives the first and second Maven repository
        // declared without a name.
        assertEquals(List.of("maven https://packages.jetbrains.team/maven/p/hyperskill-hs-test/maven",
                "maven2 https://jitpack.io"), repositories);
    }

    @Test
    void classpathHoldsTheDeclaredDependency() {
        List<String> dependencies = buildscript.getConfigurations().getByName("classpath").getDependencies().stream()
                .map(dependency -> dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion())
                .collect(toList());
        assertEquals(List.of("com.github.hyperskill:hs-gradle-plugin:release-SNAPSHOT"), dependencies);
    }

    @Test
    void everyConfigurationKeepsChangingModulesForZeroSecondsEvenOneAddedLater() {
        ConfigurationContainer configurations = buildscript.getConfigurations();
        assertEquals(Duration.ZERO, SettingsHost.changingModulesKeptFor(configurations.getByName("classpath")));
        // A configuration created after the run also gets zero, so the script's rule reaches
        // configurations added later, not only those present when it ran.
        assertEquals(Duration.ZERO, SettingsHost.changingModulesKeptFor(configurations.create("addedAfterTheRun")));
    }

    @Test
    void hostIdentifiesEachClassByAnOriginNestedInItsOwners() {
        List<Object> scriptObjects = SettingsHost.scriptObjects(script);
        List<String> origins = scriptObjects.stream().map(ScriptOriginUtil::getOriginClassIdentifier).distinct().collect(toList());
        // Seven objects with seven distinct identifiers means no two of these classes share an
        // origin.
        assertEquals(7, origins.size());
        for (Object scriptObject : scriptObjects) {
            String origin = ScriptOriginUtil.getOriginClassIdentifier(scriptObject);
            // Every identifier starts with _BuildScript_ and ends with an underscore followed by
            // 32 lowercase hex digits.
            assertTrue(origin.matches("_BuildScript_.*_[0-9a-f]{32}"), origin);
            if (scriptObject instanceof Closure) {
                String owner = ScriptOriginUtil.getOriginClassIdentifier(((Closure<?>) scriptObject).getOwner());
                // Cuts the owner's last _-suffix and requires the closure's identifier to begin
                // with the rest plus $_, e.g. owner _BuildScript_X_h gives the prefix
                // _BuildScript_X$_.
                assertTrue(origin.startsWith(owner.substring(0, owner.lastIndexOf('_')) + "$_"), origin + " in " + owner);
            }
        }
    }

    @Test
    void aFailingRunReachesTheHostUnwrapped() {
        // Never initialised, the script has no buildscript handler to configure.
        assertThrows(NullPointerException.class, () -> new Settings().run());
    }
}
