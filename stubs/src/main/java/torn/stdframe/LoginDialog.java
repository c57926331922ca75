package torn.stdframe;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/** Stand-in for Torn's library: a modal dialog that asks for a login and a password. */
public class LoginDialog extends JDialog {
    public interface Delegate {
        boolean login(LoginDialog dialog, String login, String password);

        void cancel(LoginDialog dialog);
    }

    private Delegate delegate;
    private final JTextField login = new JTextField(16);
    private final JPasswordField password = new JPasswordField(16);

    public LoginDialog(final String title, final Image icon, final boolean cancelEnabled) {
        super((Frame) null, title, true);
        setIconImage(icon);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                delegate.cancel(LoginDialog.this);
            }
        });
        final JPanel fields = new JPanel(new GridLayout(2, 2, 4, 4));
        fields.add(new JLabel("Login:"));
        fields.add(login);
        fields.add(new JLabel("Password:"));
        fields.add(password);
        final JPanel buttons = new JPanel();
        final JButton ok = new JButton("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if ( delegate.login(LoginDialog.this, login.getText(), new String(password.getPassword())) )
                    setVisible(false);
            }
        });
        buttons.add(ok);
        getRootPane().setDefaultButton(ok);
        if ( cancelEnabled ) {
            final JButton cancel = new JButton("Cancel");
            cancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    delegate.cancel(LoginDialog.this);
                }
            });
            buttons.add(cancel);
        }
        add(fields, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(null);
    }

    public void setDelegate(final Delegate delegate) {
        this.delegate = delegate;
    }
}
