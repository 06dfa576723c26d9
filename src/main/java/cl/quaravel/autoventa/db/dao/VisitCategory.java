/*
 * Describes a visit category with an id, a name and a requires_survey_answer flag, read from JSON
 * by Jackson, which ignores unknown properties. The flag is a boxed Boolean, so it is null when
 * the JSON omits it. Unboxing a null flag in a condition throws NullPointerException.
 */
package cl.quaravel.autoventa.db.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VisitCategory {

    private Long id;
    private String name;
    private Boolean requires_survey_answer;

    public VisitCategory() {
    }

    public VisitCategory(Long id, String name, Boolean requires_survey_answer) {
        this.id = id;
        this.name = name;
        this.requires_survey_answer = requires_survey_answer;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getRequires_survey_answer() {
        return requires_survey_answer;
    }

    public void setRequires_survey_answer(Boolean requires_survey_answer) {
        this.requires_survey_answer = requires_survey_answer;
    }

}
