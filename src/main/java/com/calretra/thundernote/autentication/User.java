package com.calretra.thundernote.autentication;

/**
 * Signed-in user. Plain bean: Gson keeps it in the preferences and the Firebase database maps it
 * through the no-argument constructor and the getters and setters. Status 2 is allowed, 3 banned,
 * 0 waiting for an invite; 1 is allowed and is saved again as 2.
 */
public class User {

    /**
     * All boxed, so the copies saved under users_info and users_perm can leave them null.
     */
    private String id;
    private String email;
    private String name;
    private Integer status;
    private Integer type;
    private Double level;

    public User() {
    }

    public User(String id, String email, String name, Integer status, Integer type, Double level) {
        this.id = id;
        this.email = email;
        this.name = name;
        this.status = status;
        this.type = type;
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Double getLevel() {
        return level;
    }

    public void setLevel(Double level) {
        this.level = level;
    }
}
