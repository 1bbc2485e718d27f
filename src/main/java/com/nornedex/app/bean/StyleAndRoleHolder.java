/*
 * Bundles a list of style holders with a list of role labels, each behind a getter and setter. The
 * setters store the given list reference, so later changes to that list show through.
 */
package com.nornedex.app.bean;

import java.util.List;

public class StyleAndRoleHolder {
    private List<StyleHolder> styles;
    private List<StyleLabel> roles;

    public List<StyleHolder> getStyles() {
        return styles;
    }

    public void setStyles(List<StyleHolder> styles) {
        this.styles = styles;
    }

    public List<StyleLabel> getRoles() {
        return roles;
    }

    public void setRoles(List<StyleLabel> roles) {
        this.roles = roles;
    }
}
