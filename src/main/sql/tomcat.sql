-- Schema for local.test.testSql and testSql2: the database, the account that
-- local.databaseInstance connects with, and the ACTIONS table they read.
-- Load it as the database administrator: mysql < src/main/sql/tomcat.sql
CREATE DATABASE IF NOT EXISTS tomcat;
CREATE USER IF NOT EXISTS 'sampleuser'@'%' IDENTIFIED BY 'PASSWORD_PLACEHOLDER';
GRANT ALL PRIVILEGES ON tomcat.* TO 'sampleuser'@'%';
CREATE TABLE IF NOT EXISTS tomcat.ACTIONS (
  ID INT NOT NULL PRIMARY KEY,
  NAME VARCHAR(100)
);
