import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class ConfigurationsAllClosure extends Closure implements GeneratedClosure, ScriptOrigin {

   private final static String originalClassName = "_BuildScript_$_run_closure1$_closure4";
   private final static String contentSignature = "7ad68ebe6d927779ce25f2c833d74d5b";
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

   public ConfigurationsAllClosure(Object owner, Object thisObject) {
      super(owner, thisObject);
      $getCallSiteArray();
   }

   public Object doCall(Object it) throws Throwable {
      CallSite[] sites = $getCallSiteArray();
      return sites[0].call(sites[1].callGroovyObjectGetProperty(this), 0, "seconds");
   }

   @Generated
   public Object doCall() throws Throwable {
      $getCallSiteArray();
      return this.doCall(null);
   }

   protected MetaClass $getStaticMetaClass() {
      if (getClass() != ConfigurationsAllClosure.class)
         return ScriptBytecodeAdapter.initMetaClass(this);

      ClassInfo info = ConfigurationsAllClosure.staticClassInfo;
      if (info == null) {
         info = ClassInfo.getClassInfo(getClass());
         ConfigurationsAllClosure.staticClassInfo = info;
      }

      return info.getMetaClass();
   }

   private static void $createCallSiteArray_1(String[] names) {
      names[0] = "cacheChangingModulesFor";
      names[1] = "resolutionStrategy";
   }

   private static CallSiteArray $createCallSiteArray() {
      String[] names = new String[2];
      $createCallSiteArray_1(names);
      return new CallSiteArray(ConfigurationsAllClosure.class, names);
   }
   private static CallSite[] $getCallSiteArray() {
      SoftReference ref = $callSiteArrayRef;
      CallSiteArray array;
      if (ref == null || (array = (CallSiteArray)ref.get()) == null) {
         array = $instrumentedCallSiteArray();
         $callSiteArrayRef = new SoftReference(array);
      }
      return array.array;
   }

   private static CallSiteArray $instrumentedCallSiteArray() {
      CallSiteArray array = $createCallSiteArray();
      Instrumented.groovyCallSites(array);
      return array;
   }
}
