// Stand-in for Aria 3.6's com.arialyy.annotations.Download: the marks on a download listener's methods. The listener
// itself is reached through its <Class>$$DownloadListenerProxy, so these only document which event a method takes.
package com.arialyy.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

public @interface Download {
    @Target(ElementType.METHOD) @interface onWait { String[] value() default {}; }

    @Target(ElementType.METHOD) @interface onPre { String[] value() default {}; }

    @Target(ElementType.METHOD) @interface onTaskStart { String[] value() default {}; }

    @Target(ElementType.METHOD) @interface onTaskResume { String[] value() default {}; }

    @Target(ElementType.METHOD) @interface onTaskStop { String[] value() default {}; }

    @Target(ElementType.METHOD) @interface onTaskCancel { String[] value() default {}; }

    @Target(ElementType.METHOD) @interface onTaskFail { String[] value() default {}; }

    @Target(ElementType.METHOD) @interface onTaskComplete { String[] value() default {}; }

    @Target(ElementType.METHOD) @interface onTaskRunning { String[] value() default {}; }
}
