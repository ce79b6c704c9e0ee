package impl;

import java.util.ArrayList;

// Collects the session configs added, in order.
public class ValidatingBuilder extends ArrayList<SessionConfig> {
}
