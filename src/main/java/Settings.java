/*
 * Runs a settings script whose body calls "buildscript" with a BuildscriptClosure, which
 * configures the script's own repositories and dependencies. Dynamic calls go through a static
 * call-site array that is built and instrumented on first use, then held by a soft reference and
 * rebuilt whenever that reference is cleared.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.SettingsScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class Settings extends SettingsScript implements ScriptOrigin {
    private static final String originalClassName = "_BuildScript_";
    private static final String contentSignature = "dd1a4f24ab01cee7ea1a97c694388a9f";
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArrayRef;

    @Override
    public String getOriginalClassName() {
        return originalClassName;
    }

    @Override
    public String getContentHash() {
        return contentSignature;
    }

    public Settings() {
        super();
        // Builds the call-site array before the first run so that run() usually finds it cached.
        $getCallSiteArray();
    }

    public Object run() {
        CallSite[] sites = $getCallSiteArray();
        try {
            // sites[0] is "buildscript", matching names[0]; the script is both owner and
            // thisObject, so names inside nested closures can resolve against it.
            return sites[0].callCurrent(this, new BuildscriptClosure(this, this));
        } catch (Throwable t) {
            // run() declares no checked exceptions, so any Throwable from the dynamic call is
            // rethrown unchecked.
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // Only the exact class caches its ClassInfo in the static field; subclasses get a
        // metaclass from ScriptBytecodeAdapter instead.
        if (getClass() != Settings.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }

        ClassInfo info = Settings.staticClassInfo;
        if (info == null) {
            info = ClassInfo.getClassInfo(getClass());
            Settings.staticClassInfo = info;
        }

        return info.getMetaClass();
    }

    /**
     * Each index must match the sites[i] used in run().
     */
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "buildscript";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[1];
        Settings.$createCallSiteArray_1(names);
        return new CallSiteArray(Settings.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        SoftReference ref = Settings.$callSiteArrayRef;
        CallSiteArray array;
        // The array is rebuilt and re-instrumented when the reference is missing or the garbage
        // collector has cleared it.
        if (ref == null || (array = (CallSiteArray) ref.get()) == null) {
            array = $instrumentedCallSiteArray();
            Settings.$callSiteArrayRef = new SoftReference(array);
        }
        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        Instrumented.groovyCallSites(array);
        return array;
    }
}
