package torn.dynamic;

/** Stand-in for Torn's library: a call of a public method of a target, which takes no argument. */
public class MethodInvocation {
    private final Object target;
    private final String methodName;

    public MethodInvocation(final Object target, final String methodName) {
        this.target = target;
        this.methodName = methodName;
    }

    public void invoke() {
        try {
            target.getClass().getMethod(methodName).invoke(target);
        }
        catch (Exception e) {
            throw new IllegalStateException("Cannot call " + methodName, e);
        }
    }
}
