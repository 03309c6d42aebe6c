package com.brinedor.util;

import n2.b_2;

/**
 * Completion callback with an empty body. It only fills the listener slot that registration
 * requires.
 */
public final class InitListener
implements b_2 {
  @Override
  public final void a() {
  }
}
