/*
 * Declares an activity that adds nothing to what BaseActivity already provides.
 */
package com.brarotix.handlearning.widget.component;

import com.brarotix.handlearning.base.activity.BaseActivity;

public class CustomContextMenu extends BaseActivity{
}
