/*
 * Maps this module's four data-binding layouts to their generated binding classes. A layout
 * resource id is translated to a private constant through INTERNAL_LAYOUT_ID_LOOKUP, and the root
 * view's tag is checked against the expected layout tag. On a match the binding is created, while
 * unknown layouts yield null so the mapper returned by collectDependencies can be asked instead.
 * The inner lookup classes give the reverse mappings, from tag to layout id and from binding id to
 * variable name.
 */
package de.melteza.mobilesecurity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melteza.mobilesecurity.databinding.FragmentCustomLoginBusinessBindingImpl;
import de.melteza.mobilesecurity.databinding.FragmentOnboardingAppControlBindingImpl;
import de.melteza.mobilesecurity.databinding.FragmentOnboardingBatteryOptimisationBindingImpl;
import de.melteza.mobilesecurity.databinding.FragmentOnboardingWebProtectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, which the > 0
   * tests treat as not handled here.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMLOGINBUSINESS = 1;

  private static final int LAYOUT_FRAGMENTONBOARDINGAPPCONTROL = 2;

  private static final int LAYOUT_FRAGMENTONBOARDINGBATTERYOPTIMISATION = 3;

  private static final int LAYOUT_FRAGMENTONBOARDINGWEBPROTECTION = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.melteza.mobilesecuritybusiness.R.layout.fragment_custom_login_business, LAYOUT_FRAGMENTCUSTOMLOGINBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.melteza.mobilesecuritybusiness.R.layout.fragment_onboarding_app_control, LAYOUT_FRAGMENTONBOARDINGAPPCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.melteza.mobilesecuritybusiness.R.layout.fragment_onboarding_battery_optimisation, LAYOUT_FRAGMENTONBOARDINGBATTERYOPTIMISATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.melteza.mobilesecuritybusiness.R.layout.fragment_onboarding_web_protection, LAYOUT_FRAGMENTONBOARDINGWEBPROTECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id from another module is absent, so get returns 0 and the method returns
    // null without reading the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so this is an error rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCUSTOMLOGINBUSINESS: {
          // The tag names the layout path plus variant index 0. Any other tag means the view came
          // from a different layout, so an exception is thrown.
          if ("layout/fragment_custom_login_business_0".equals(tag)) {
            return new FragmentCustomLoginBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_login_business is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGAPPCONTROL: {
          if ("layout/fragment_onboarding_app_control_0".equals(tag)) {
            return new FragmentOnboardingAppControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_app_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGBATTERYOPTIMISATION: {
          if ("layout/fragment_onboarding_battery_optimisation_0".equals(tag)) {
            return new FragmentOnboardingBatteryOptimisationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_battery_optimisation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGWEBPROTECTION: {
          if ("layout/fragment_onboarding_web_protection_0".equals(tag)) {
            return new FragmentOnboardingWebProtectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_web_protection is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null. Otherwise only the tag is checked, and no binding is
    // built from several root views for these layouts.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same value as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the two registered below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listed so that layouts and binding ids this class does not know can still be resolved by the
    // base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "customLoginViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // The keys are the same tag strings that getDataBinder compares against the root view's tag.
      sKeys.put("layout/fragment_custom_login_business_0", de.melteza.mobilesecuritybusiness.R.layout.fragment_custom_login_business);
      sKeys.put("layout/fragment_onboarding_app_control_0", de.melteza.mobilesecuritybusiness.R.layout.fragment_onboarding_app_control);
      sKeys.put("layout/fragment_onboarding_battery_optimisation_0", de.melteza.mobilesecuritybusiness.R.layout.fragment_onboarding_battery_optimisation);
      sKeys.put("layout/fragment_onboarding_web_protection_0", de.melteza.mobilesecuritybusiness.R.layout.fragment_onboarding_web_protection);
    }
  }
}
