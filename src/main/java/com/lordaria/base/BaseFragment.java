/*
 * Adds nothing to Fragment and gives fragments one shared supertype.
 */
package com.lordaria.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
