/*
 * Groups entries under a typeName: the outer class holds a list of CustomerAssistantListBean, and
 * each entry is a question-and-answer pair of strings. Unlike most beans in this package it does
 * not implement Serializable, so Java serialization of it throws NotSerializableException.
 */
package com.sylavio.YMSJ.data.beans;

import java.util.List;

/**
 * One type of help questions with its questions and answers.
 */
public class HelpBean {
    private String typeName;
    private List<CustomerAssistantListBean> customerAssistantList;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<CustomerAssistantListBean> getCustomerAssistantList() {
        return customerAssistantList;
    }

    /**
     * Keeps the given list reference, so edits the caller makes to that list afterwards are
     * visible here.
     */
    public void setCustomerAssistantList(List<CustomerAssistantListBean> customerAssistantList) {
        this.customerAssistantList = customerAssistantList;
    }

    public static class CustomerAssistantListBean {
        private String questions;
        private String answers;

        public String getQuestions() {
            return questions;
        }

        public void setQuestions(String questions) {
            this.questions = questions;
        }

        public String getAnswers() {
            return answers;
        }

        public void setAnswers(String answers) {
            this.answers = answers;
        }
    }
}
