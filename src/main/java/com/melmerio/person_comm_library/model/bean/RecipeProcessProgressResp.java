/*
 * Holds one progress entry of a recipe: the schedule text and its creation time. Both are kept as
 * strings, so ordering entries by time needs parsing by the caller.
 */
package com.melmerio.person_comm_library.model.bean;

public class RecipeProcessProgressResp {
    private String recipe_schedule;//处方单进度
    private String create_time;//创建时间

    public String getRecipe_schedule() {
        return recipe_schedule;
    }

    public void setRecipe_schedule(String recipe_schedule) {
        this.recipe_schedule = recipe_schedule;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
