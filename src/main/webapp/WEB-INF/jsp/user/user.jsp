<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%><%@ taglib prefix="s" uri="/struts-tags"%>
<html>
<head><title>用户</title></head>
<body>
<h2>用户</h2>
<form action="updateUser.action" method="post">
	<s:hidden name="user.userId"/>
	<p>登录名 <s:textfield name="user.loginId"/></p>
	<%-- 密码、角色只在新增时填写：修改时不提交，保持不变；改密码用 changepwd --%>
	<s:if test="user.userId == null">
	<p>密码 <s:password name="user.loginPwd"/></p>
	<p>角色 <s:select name="user.role.roleId" list="roles" listKey="roleId" listValue="roleName"/></p>
	</s:if>
	<p><input type="submit" value="保存"/></p>
</form>
<s:if test="user.userId != null">
<p><a href="permissionInfo.action?id=<s:property value="user.userId"/>">权限</a></p>
</s:if>
</body>
</html>
