package torn.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import torn.dynamic.MethodInvocation;

/** Stand-in for Torn's library: an action listener that calls a public method of its target, which takes no argument. */
public class GenericActionListener implements ActionListener {
    private final MethodInvocation invocation;

    public GenericActionListener(final Object target, final String methodName) {
        invocation = new MethodInvocation(target, methodName);
    }

    public void actionPerformed(ActionEvent e) {
        invocation.invoke();
    }
}
