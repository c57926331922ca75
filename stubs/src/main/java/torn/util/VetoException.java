package torn.util;

/** Stand-in for Torn's library: a change that was refused. */
public class VetoException extends Exception {
}
