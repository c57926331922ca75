package torn.dynamic;

/** Stand-in for Torn's library: runnables made of method invocations. */
public class Dynamic {
    public static Runnable runnable(final MethodInvocation invocation) {
        return new Runnable() {
            public void run() {
                invocation.invoke();
            }
        };
    }
}
