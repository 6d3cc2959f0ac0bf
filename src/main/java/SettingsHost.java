/*
 * Builds a real Gradle settings object for a directory by borrowing the Gradle instance and
 * services of a throwaway ProjectBuilder project, then initialises the compiled settings script on
 * it and runs it. The script gets a service registry whose ScriptHandler is the settings' own
 * buildscript handler, so what it declares ends up in settings.getBuildscript(). main reads that
 * handler after the run and prints the repositories and each configuration with its
 * changing-module cache time and its dependencies. It then prints the origin identifier of the
 * script and of the closures that scriptObjects builds.
 */
import java.io.File;
import java.time.Duration;
import java.util.List;

import groovy.lang.Closure;

import org.gradle.api.artifacts.Configuration;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.ModuleVersionIdentifier;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.artifacts.repositories.UrlArtifactRepository;
import org.gradle.api.initialization.dsl.ScriptHandler;
import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.internal.artifacts.DefaultModuleVersionIdentifier;
import org.gradle.api.internal.artifacts.configurations.ResolutionStrategyInternal;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.internal.properties.GradleProperties;
import org.gradle.groovy.scripts.ScriptSource;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.initialization.SettingsFactory;
import org.gradle.internal.component.external.model.DefaultModuleComponentIdentifier;
import org.gradle.internal.instantiation.InstantiatorFactory;
import org.gradle.internal.reflect.Instantiator;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.internal.scripts.ScriptOriginUtil;
import org.gradle.internal.service.DefaultServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Does Gradle's part for the compiled settings script: makes a real Gradle settings object for a
 * directory, hands it to {@link Settings} as Gradle does, runs the script and prints what it declared.
 * Nothing is resolved: the repositories and the dependency are only declared.
 */
public class SettingsHost {

    /**
     * Fixed snapshot coordinates used only to query the cache policy in changingModulesKeptFor;
     * the module is never looked up or resolved.
     */
    private static final ModuleVersionIdentifier CHANGING_MODULE =
            DefaultModuleVersionIdentifier.newId("example", "changing", "1.0-SNAPSHOT");

    public static void main(String[] args) {
        // Without an argument the directory is target/settings-host, resolved against the working
        // directory; mkdirs leaves an existing directory as it is.
        File dir = new File(args.length > 0 ? args[0] : "target/settings-host").getAbsoluteFile();
        dir.mkdirs();
        Settings script = new Settings();
        ScriptHandler buildscript = run(script, dir).getBuildscript();

        for (ArtifactRepository repository : buildscript.getRepositories()) {
            // The cast assumes that every repository the script declares has a URL; a repository
            // of another kind would throw ClassCastException here.
            System.out.println("repository " + repository.getName() + " " + ((UrlArtifactRepository) repository).getUrl());
        }
        for (Configuration configuration : buildscript.getConfigurations()) {
            System.out.println("configuration " + configuration.getName()
                    + " keeps changing modules for " + changingModulesKeptFor(configuration).getSeconds() + " seconds");
            for (Dependency dependency : configuration.getDependencies()) {
                System.out.println("  dependency " + dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
            }
        }
        for (Object scriptObject : scriptObjects(script)) {
            System.out.println("origin " + scriptObject.getClass().getName() + " " + ScriptOriginUtil.getOriginClassIdentifier(scriptObject));
        }
    }

    /** Creates the settings for {@code dir}, initialises {@code script} on them and runs it. */
    public static SettingsInternal run(Settings script, File dir) {
        // Only the project's GradleInternal and its services are used; they supply everything
        // SettingsFactory needs below.
        GradleInternal gradle = ((ProjectInternal) ProjectBuilder.builder().withProjectDir(dir).build()).getGradle();
        // decorateLenient yields an instantiator that creates the decorated settings object and
        // injects services from the Gradle registry into it.
        Instantiator instantiator = gradle.getServices().get(InstantiatorFactory.class).decorateLenient(gradle.getServices());
        // An empty text resource named settings.gradle gives the settings and the script a source
        // identity; the script body comes from the compiled class, not from this text.
        ScriptSource source = new TextResourceScriptSource(new StringTextResource("settings.gradle", ""));
        SettingsInternal settings = new SettingsFactory(instantiator, gradle.getServices(), gradle.getServices().get(ScriptHandlerFactory.class))
                .createSettings(gradle, dir, source, gradle.getServices().get(GradleProperties.class), gradle.getStartParameter(), gradle.getClassLoaderScope())
                .getSettings();

        // A child registry over the settings' services, so the script can still reach all of those
        // while ScriptHandler resolves to the handler that settings owns.
        DefaultServiceRegistry services = new DefaultServiceRegistry(settings.getServices());
        services.add(ScriptHandler.class, settings.getBuildscript());
        // The source and init must precede run; a Settings that was never initialised throws
        // NullPointerException from run, as the test shows.
        script.setScriptSource(source);
        script.init(settings, services);
        script.run();
        return settings;
    }

    /** How long the configuration keeps a freshly cached changing module before it checks it again. */
    public static Duration changingModulesKeptFor(Configuration configuration) {
        // Asks the configuration's cache policy about a changing module that was cached zero time
        // ago, so getKeepFor reports the configured expiry itself; the tests expect Duration.ZERO
        // for every configuration.
        return ((ResolutionStrategyInternal) configuration.getResolutionStrategy()).getCachePolicy()
                .changingModuleExpiry(DefaultModuleComponentIdentifier.newId(CHANGING_MODULE), () -> CHANGING_MODULE, Duration.ZERO)
                .getKeepFor();
    }

    /** The script and its six closures, each with the owner that the script gives it. */
    public static List<Object> scriptObjects(Settings script) {
        // Owners follow the nesting: buildscript is owned by the script, repositories,
        // dependencies and configurations-all by buildscript, the two URL closures by
        // repositories, and the script is the second argument each time. None of these closures is
        // called.
        Closure<?> buildscript = new BuildscriptClosure(script, script);
        Closure<?> repositories = new RepositoriesClosure(buildscript, script);
        return List.of(script, buildscript, repositories,
                new MavenUrlClosure(repositories, script), new JitpackUrlClosure(repositories, script),
                new DependenciesClosure(buildscript, script), new ConfigurationsAllClosure(buildscript, script));
    }
}
