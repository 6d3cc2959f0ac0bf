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

public final class JitpackUrlClosure extends Closure implements GeneratedClosure, ScriptOrigin {

   private final static String originalClassName = "_BuildScript_$_run_closure1$_closure2$_closure6";
   private final static String contentSignature = "f287f157c40be60587b1901fb45b540f";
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

   public JitpackUrlClosure(Object owner, Object thisObject) {
      super(owner, thisObject);
      $getCallSiteArray();
   }

    public Object doCall(Object it) throws Throwable {
        return $getCallSiteArray()[0].callCurrent(this, "https://jitpack.io");
    }

   @Generated
   public Object doCall() throws Throwable {
      $getCallSiteArray();
      return this.doCall(null);
   }



    protected MetaClass $getStaticMetaClass() {
        if (getClass() != JitpackUrlClosure.class)
            return ScriptBytecodeAdapter.initMetaClass(this);

        ClassInfo info = JitpackUrlClosure.staticClassInfo;
        if (info == null) {
            info = ClassInfo.getClassInfo(getClass());
            JitpackUrlClosure.staticClassInfo = info;
        }

        return info.getMetaClass();
    }

   private static void $createCallSiteArray_1(String[] names) {
      names[0] = "url";
   }

   private static CallSiteArray $createCallSiteArray() {
      String[] names = new String[1];
      $createCallSiteArray_1(names);
      return new CallSiteArray(JitpackUrlClosure.class, names);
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
